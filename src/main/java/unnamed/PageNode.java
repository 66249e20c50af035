package unnamed;

import java.util.ArrayList;

/**
 * Tree links and four edge values for one page fragment; nothing here enforces consistency between
 * them.
 */
public class PageNode
{
	h fragment;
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
