package chart;

/** The host's user interface around a chart view (toolbars, menus). */
public interface UIHelper
{
	/** Brings the host UI up to date with the view. */
	void invalidate();
}
