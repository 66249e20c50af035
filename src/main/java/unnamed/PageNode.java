/*
 * Tree node holding a fragment, its parent, children, next sibling, index and edge bounds.
 */
package unnamed;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class PageNode
{
	Fragment fragment;
	PageNode sibling;
	int index;
	ArrayList children;
	PageNode parent;

	int top;
	int bottom;
	int left;
	int right;

	PageNode()
	{
	}
}
