package pagerindicator;

/** One tab title of a CommonNavigator. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The page is being left; leavePercent runs 0..1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The page is being entered; enterPercent runs 0..1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
