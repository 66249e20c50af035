/*
 * Joins several adapters into one list, with each section preceded by a header row drawn from a
 * separate ArrayAdapter of section keys. A LinkedHashMap keeps the sections in insertion order,
 * and every position method walks them the same way. Position 0 of a section is its header, and
 * the next getCount() positions belong to its adapter. Larger positions are reduced by the section
 * size and carried into the next section.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public final class CompositeAdapter extends BaseAdapter
{
	 public CompositeAdapter(Context context,int headerLayout)
	 {
		 arrayAdapter = new ArrayAdapter<Object>(context,headerLayout);
	 }
	
	@SuppressWarnings("rawtypes")
	private Map sections = new LinkedHashMap();
	private ArrayAdapter arrayAdapter;

	@SuppressWarnings("unchecked")
	public final void addSection(Object section,Adapter adapter)
	{
		// Each key must be added once. The map keeps one entry per key, but arrayAdapter appends
		// on every call, and getView pairs the two by counting.
		arrayAdapter.add(section);
		sections.put(section, adapter);
	}

	@SuppressWarnings("rawtypes")
	public final Object getItem(int position)
	{
		Object result = null;
		
		// Example with sections A (2 items) and B (3 items): position 4 passes A's size 3, becomes
		// 1 in B and returns B's item 0. Position 3 becomes 0 in B and returns the key B.
		for (Object sectionKey : sections.keySet())
		{
			Adapter adapter = (Adapter) sections.get(sectionKey);
			
			int size = adapter.getCount() + 1;

			if (position == 0)
			{
				result = sectionKey;
				break;
			}
			
			if (position < size)
			{
				result = adapter.getItem(position - 1);
				break;
			}
			
			// otherwise jump into next section
			
			position -= size;
		}

		// Null when the position lies past the last row.
		return result;
	}

	public final int getCount()
	{
		// total together all sections, plus one for each section header
		
		int total = 0;

		for (Adapter adapter : (Collection<Adapter>) sections.values())
		{
			total += adapter.getCount() + 1;
		}

		return total;
	}

	public final int getViewTypeCount()
	{		
		// assume that headers count as one, then total all sections
		
		int total = 1;

		for (Adapter adapter : (Collection<Adapter>) sections.values())
		{
			total += adapter.getViewTypeCount();
		}

		return total;
	}

	@SuppressWarnings("rawtypes")
	public final int getItemViewType(int position)
	{
		// Type 0 is reserved for headers, and section types start at 1. Each earlier section
		// shifts later ones by its own type count, so two sections with 2 types each get types 1–2
		// and 3–4.
		int type = 1;
		
		for (Object sectionKey : sections.keySet())
		{
			Adapter adapter = (Adapter) sections.get(sectionKey);

			int size = adapter.getCount() + 1;

			if (position == 0)
			{
				return 0;
			}
			if (position < size)
			{
				return type + adapter.getItemViewType(position - 1);
			}

			// otherwise jump into next section
			
			position -= size;
			type += adapter.getViewTypeCount();
		}

		// A position beyond all rows gives -1.
		return -1;
	}

	public final boolean isEnabled(int position)
	{
		// Header rows (type 0) are disabled, so they cannot be clicked.
		return (getItemViewType(position) != 0);
	}

	@SuppressLint("ResourceAsColor")
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View result = null;
		
		// index counts the sections passed, which matches the header's place in arrayAdapter
		// because keys were added there in the same order as the map.
		int index = 0;
		
		for (Object sectionKey : sections.keySet())
		{
			Adapter adapter = (Adapter) sections.get(sectionKey);

			int size = adapter.getCount() + 1;

			if (position == 0)
			{
				result = arrayAdapter.getView(index, convertView, parent) ;
				break;
			}
			else if (position < size)
			{
				result = adapter.getView(position - 1, convertView, parent);
				break;
			}

			else
			{
				position -= size;
				index++;
			}
		}

		return result;
	}
	
	public final long getItemId(int position)
	{
		// The position itself is the id, so ids shift when sections are added or change size.
		return position;
	}
}
