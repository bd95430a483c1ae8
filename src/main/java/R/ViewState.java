package R;

/** The state of one view of a sheet (scroll position, panes, selections, options). */
public interface ViewState {
}
