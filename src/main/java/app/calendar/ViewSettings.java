/*
 * Holds a single process-wide set of view display values: state flags, sizes, margins and
 * paddings, transforms, colors, text and drawables. Every field is static, and the instance
 * getters and setters read and write those statics, so INSTANCE and any other ViewSettings object
 * see and change the same values. A value stays in place until some code assigns it again, either
 * through a setter or by writing the public field directly. No method checks, derives or combines
 * values; each one moves a single field in or out.
 */
package app.calendar;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The class is final and keeps the implicit public no-argument constructor, so it cannot be
 * subclassed but can still be instantiated beyond INSTANCE; the final on each method adds nothing,
 * since no subclass can exist.
 */
public final class ViewSettings {

   /**
    * These are compile-time constants, so the compiler copies their values into any class that
    * reads them, and changing one here needs those classes rebuilt before they see it.
    */
   public static final int CODE_200 = 200;
   public static final int CODE_201 = 201;
   public static final int CODE_300 = 300;
   public static final int CODE_301 = 301;
   public static final int CODE_400 = 400;
   public static final int CODE_401 = 401;
   public static final int CODE_402 = 402;
   public static final int CODE_403 = 403;

   /**
    * This is the only mutable field with an initializer: it starts true, while every other flag
    * starts false, ints start at 0, floats at 0.0f and references at null.
    */
   public static boolean enabled = true;
   /**
    * This field is independent of enabled, because isEnabledState and setEnabledState touch only
    * this one. The two can disagree, as they do right after class load, when enabled is true and
    * enabledState is false.
    */
   public static boolean enabledState;
   public static boolean visible;
   public static boolean pressed;
   public static boolean focused;
   public static boolean selected;
   public static boolean checked;
   public static boolean hovered;
   public static boolean loading;
   public static boolean dirty;
   public static boolean clickable;
   public static boolean fullWidth;

   /**
    * This single padding value is kept apart from the per-side fields. setPadding stores it here
    * alone, so setPadding(8) leaves getPaddingLeft() at whatever it held before.
    */
   public static int padding;
   public static int width;
   public static int height;
   /**
    * Minimum and maximum bounds are stored independently with no cross-check, so setMinWidth(300)
    * after setMaxWidth(200) keeps both values, and readers see the minimum above the maximum.
    */
   public static int minWidth;
   public static int maxWidth;
   public static int minHeight;
   public static int maxHeight;
   /**
    * The flags are stored as one int and returned unchanged; no bit within it is set, cleared or
    * tested here.
    */
   public static int flags;
   public static int gravity;
   /**
    * Counts are stored as given, including zero or negatives, and columnCount starts at 0, so any
    * reader that divides by it must handle that case.
    */
   public static int columnCount;
   public static int gridSpan;
   public static int iconId;
   public static int badgeCount;
   public static int elevation;
   public static int maskId;
   /**
    * Left/right and start/end margins are separate fields with no mapping between them, so setting
    * marginStart changes neither marginLeft nor marginRight.
    */
   public static int marginTop;
   public static int marginBottom;
   public static int marginLeft;
   public static int marginRight;
   public static int paddingLeft;
   public static int paddingTop;
   public static int paddingRight;
   public static int paddingBottom;
   /**
    * paddingStart and paddingEnd do not feed paddingLeft or paddingRight, and the reverse is also
    * true.
    */
   public static int paddingStart;
   public static int paddingEnd;
   public static int shadowSize;
   public static int lineIndent;
   public static int radius;
   public static int inset;
   public static int marginStart;
   public static int marginEnd;
   public static int rowCount;
   public static int textColor;
   public static int backgroundColor;
   public static int strokeColor;
   public static int offsetX;
   public static int offsetY;

   /**
    * Every float starts at 0.0f, including opacity and scale, so reading either one before its
    * setter runs gives 0.0f, not 1.0f.
    */
   public static float opacity;
   public static float scale;
   public static float translationX;
   public static float translationY;
   public static float rotation;
   public static float pivotX;
   public static float pivotY;
   public static float strokeWidth;
   public static float letterSpacing;
   public static float textSize;

   /**
    * These values are null until set, and passing null to a setter clears them. The Nullable and
    * NotNull marks are not checked at run time.
    */
   @Nullable
   public static String title;
   @Nullable
   public static String subtitle;
   @Nullable
   public static String description;

   /**
    * Drawables are held by reference, so a getter returns the very object that was passed in, and
    * any later change made to that object shows through the getter.
    */
   @Nullable
   public static Drawable background;
   @Nullable
   public static Drawable icon;
   @Nullable
   public static Drawable foreground;
   @Nullable
   public static Drawable leftIcon;
   @Nullable
   public static Drawable rightIcon;
   @Nullable
   public static Drawable overlayImage;
   @Nullable
   public static Drawable startDrawable;
   @Nullable
   public static Drawable mask;
   @Nullable
   public static Drawable endDrawable;

   /**
    * INSTANCE is created during static initialization after the fields above, so enabled is
    * already true by then. It carries no state of its own: after INSTANCE.setWidth(5), new
    * ViewSettings().getWidth() returns 5.
    */
   @NotNull
   public static final ViewSettings INSTANCE = new ViewSettings();

   /**
    * Each getter returns the static field directly, with no copy and no default substituted for 0
    * or null.
    */
   public final int getMarginLeft() {
      return marginLeft;
   }

   /**
    * Setters qualify the field with the class name because the parameter shares its name; a bare
    * pivotX = pivotX would assign the parameter to itself and leave the field unchanged.
    */
   public final void setPivotX(float pivotX) {
      ViewSettings.pivotX = pivotX;
   }

   public final int getTextColor() {
      return textColor;
   }

   @Nullable
   public final Drawable getLeftIcon() {
      return leftIcon;
   }

   public final int getMinHeight() {
      return minHeight;
   }

   public final int getWidth() {
      return width;
   }

   public final int getPaddingRight() {
      return paddingRight;
   }

   public final void setMarginRight(int marginRight) {
      ViewSettings.marginRight = marginRight;
   }

   public final void setTextColor(int textColor) {
      ViewSettings.textColor = textColor;
   }

   public final boolean isPressed() {
      return pressed;
   }

   public final void setShadowSize(int shadowSize) {
      ViewSettings.shadowSize = shadowSize;
   }

   /**
    * Null is accepted here, after which getDescription returns null.
    */
   public final void setDescription(@Nullable String description) {
      ViewSettings.description = description;
   }

   public final boolean isHovered() {
      return hovered;
   }

   public final void setMaxWidth(int maxWidth) {
      ViewSettings.maxWidth = maxWidth;
   }

   public final int getIconId() {
      return iconId;
   }

   public final boolean isFocused() {
      return focused;
   }

   public final int getColumnCount() {
      return columnCount;
   }

   @Nullable
   public final Drawable getIcon() {
      return icon;
   }

   public final void setMarginBottom(int marginBottom) {
      ViewSettings.marginBottom = marginBottom;
   }

   public final void setGridSpan(int gridSpan) {
      ViewSettings.gridSpan = gridSpan;
   }

   public final void setMarginLeft(int marginLeft) {
      ViewSettings.marginLeft = marginLeft;
   }

   public final int getGravity() {
      return gravity;
   }

   public final void setMaskId(int maskId) {
      ViewSettings.maskId = maskId;
   }

   public final int getElevation() {
      return elevation;
   }

   public final int getShadowSize() {
      return shadowSize;
   }

   @Nullable
   public final Drawable getMask() {
      return mask;
   }

   public final boolean isFullWidth() {
      return fullWidth;
   }

   public final void setTextSize(float textSize) {
      ViewSettings.textSize = textSize;
   }

   public final boolean isEnabled() {
      return enabled;
   }

   public final float getPivotX() {
      return pivotX;
   }

   public final int getMarginBottom() {
      return marginBottom;
   }

   public final void setOpacity(float opacity) {
      ViewSettings.opacity = opacity;
   }

   public final void setMinWidth(int minWidth) {
      ViewSettings.minWidth = minWidth;
   }

   public final void setMarginStart(int marginStart) {
      ViewSettings.marginStart = marginStart;
   }

   public final int getMarginStart() {
      return marginStart;
   }

   /**
    * Passing null clears the background, and getBackground then returns null, so callers check for
    * null before using it.
    */
   public final void setBackground(@Nullable Drawable background) {
      ViewSettings.background = background;
   }

   public final void setFocused(boolean focused) {
      ViewSettings.focused = focused;
   }

   public final void setStrokeWidth(float strokeWidth) {
      ViewSettings.strokeWidth = strokeWidth;
   }

   public final void setEndDrawable(@Nullable Drawable endDrawable) {
      ViewSettings.endDrawable = endDrawable;
   }

   public final void setPaddingStart(int paddingStart) {
      ViewSettings.paddingStart = paddingStart;
   }

   @Nullable
   public final Drawable getRightIcon() {
      return rightIcon;
   }

   public final float getTranslationY() {
      return translationY;
   }

   public final void setHovered(boolean hovered) {
      ViewSettings.hovered = hovered;
   }

   public final boolean isVisible() {
      return visible;
   }

   public final float getRotation() {
      return rotation;
   }

   public final void setPressed(boolean pressed) {
      ViewSettings.pressed = pressed;
   }

   public final void setChecked(boolean checked) {
      ViewSettings.checked = checked;
   }

   public final void setPaddingRight(int paddingRight) {
      ViewSettings.paddingRight = paddingRight;
   }

   public final void setMarginEnd(int marginEnd) {
      ViewSettings.marginEnd = marginEnd;
   }

   public final void setLeftIcon(@Nullable Drawable leftIcon) {
      ViewSettings.leftIcon = leftIcon;
   }

   public final float getTextSize() {
      return textSize;
   }

   @Nullable
   public final String getTitle() {
      return title;
   }

   public final int getFlags() {
      return flags;
   }

   /**
    * The color is stored apart from the background Drawable, so setting it leaves any Drawable in
    * place, and setting the Drawable leaves the color in place.
    */
   public final void setBackgroundColor(int backgroundColor) {
      ViewSettings.backgroundColor = backgroundColor;
   }

   public final void setTranslationY(float translationY) {
      ViewSettings.translationY = translationY;
   }

   public final boolean isLoading() {
      return loading;
   }

   @Nullable
   public final Drawable getForeground() {
      return foreground;
   }

   public final int getPadding() {
      return padding;
   }

   /**
    * The rotation is kept as given with no wrapping, so 720f stays 720f rather than becoming 0.
    */
   public final void setRotation(float rotation) {
      ViewSettings.rotation = rotation;
   }

   public final void setLetterSpacing(float letterSpacing) {
      ViewSettings.letterSpacing = letterSpacing;
   }

   public final int getOffsetY() {
      return offsetY;
   }

   public final boolean isEnabledState() {
      return enabledState;
   }

   @Nullable
   public final Drawable getBackground() {
      return background;
   }

   public final float getOpacity() {
      return opacity;
   }

   public final float getScale() {
      return scale;
   }

   public final void setRowCount(int rowCount) {
      ViewSettings.rowCount = rowCount;
   }

   public final int getPaddingLeft() {
      return paddingLeft;
   }

   public final void setLineIndent(int lineIndent) {
      ViewSettings.lineIndent = lineIndent;
   }

   public final boolean isClickable() {
      return clickable;
   }

   public final void setMaxHeight(int maxHeight) {
      ViewSettings.maxHeight = maxHeight;
   }

   public final int getOffsetX() {
      return offsetX;
   }

   public final float getTranslationX() {
      return translationX;
   }

   public final int getMaxHeight() {
      return maxHeight;
   }

   public final void setFlags(int flags) {
      ViewSettings.flags = flags;
   }

   public final int getStrokeColor() {
      return strokeColor;
   }

   public final void setMinHeight(int minHeight) {
      ViewSettings.minHeight = minHeight;
   }

   public final int getHeight() {
      return height;
   }

   @Nullable
   public final Drawable getOverlayImage() {
      return overlayImage;
   }

   public final void setElevation(int elevation) {
      ViewSettings.elevation = elevation;
   }

   public final void setOffsetX(int offsetX) {
      ViewSettings.offsetX = offsetX;
   }

   public final int getBackgroundColor() {
      return backgroundColor;
   }

   public final void setIcon(@Nullable Drawable icon) {
      ViewSettings.icon = icon;
   }

   public final void setPaddingLeft(int paddingLeft) {
      ViewSettings.paddingLeft = paddingLeft;
   }

   public final void setPadding(int padding) {
      ViewSettings.padding = padding;
   }

   public final int getPaddingTop() {
      return paddingTop;
   }

   @Nullable
   public final Drawable getEndDrawable() {
      return endDrawable;
   }

   public final void setMarginTop(int marginTop) {
      ViewSettings.marginTop = marginTop;
   }

   public final void setPaddingBottom(int paddingBottom) {
      ViewSettings.paddingBottom = paddingBottom;
   }

   public final float getStrokeWidth() {
      return strokeWidth;
   }

   public final void setColumnCount(int columnCount) {
      ViewSettings.columnCount = columnCount;
   }

   public final void setScale(float scale) {
      ViewSettings.scale = scale;
   }

   public final void setGravity(int gravity) {
      ViewSettings.gravity = gravity;
   }

   public final void setEnabledState(boolean enabledState) {
      ViewSettings.enabledState = enabledState;
   }

   /**
    * rightIcon and endDrawable are distinct fields, so setting one leaves the other as it was.
    */
   public final void setRightIcon(@Nullable Drawable rightIcon) {
      ViewSettings.rightIcon = rightIcon;
   }

   public final void setStartDrawable(@Nullable Drawable startDrawable) {
      ViewSettings.startDrawable = startDrawable;
   }

   public final float getPivotY() {
      return pivotY;
   }

   public final void setWidth(int width) {
      ViewSettings.width = width;
   }

   public final int getGridSpan() {
      return gridSpan;
   }

   public final void setPivotY(float pivotY) {
      ViewSettings.pivotY = pivotY;
   }

   /**
    * The icon id is separate from icon, so setting the id leaves getIcon() unchanged.
    */
   public final void setIconId(int iconId) {
      ViewSettings.iconId = iconId;
   }

   public final int getMarginTop() {
      return marginTop;
   }

   public final int getInset() {
      return inset;
   }

   public final void setRadius(int radius) {
      ViewSettings.radius = radius;
   }

   public final int getMarginEnd() {
      return marginEnd;
   }

   public final int getLineIndent() {
      return lineIndent;
   }

   public final int getRowCount() {
      return rowCount;
   }

   /**
    * Negative counts are kept as given, because no lower bound of 0 is applied.
    */
   public final void setBadgeCount(int badgeCount) {
      ViewSettings.badgeCount = badgeCount;
   }

   public final void setOffsetY(int offsetY) {
      ViewSettings.offsetY = offsetY;
   }

   public final int getPaddingEnd() {
      return paddingEnd;
   }

   @Nullable
   public final String getSubtitle() {
      return subtitle;
   }

   public final int getBadgeCount() {
      return badgeCount;
   }

   /**
    * The height is stored without applying minHeight or maxHeight, so setHeight(50) with minHeight
    * 100 still makes getHeight() return 50.
    */
   public final void setHeight(int height) {
      ViewSettings.height = height;
   }

   public final int getMaxWidth() {
      return maxWidth;
   }

   public final boolean isDirty() {
      return dirty;
   }

   public final int getMaskId() {
      return maskId;
   }

   /**
    * mask and maskId are independent: setMask does not update maskId, and setMaskId does not
    * produce a Drawable.
    */
   public final void setMask(@Nullable Drawable mask) {
      ViewSettings.mask = mask;
   }

   public final void setFullWidth(boolean fullWidth) {
      ViewSettings.fullWidth = fullWidth;
   }

   public final void setSelected(boolean selected) {
      ViewSettings.selected = selected;
   }

   public final void setForeground(@Nullable Drawable foreground) {
      ViewSettings.foreground = foreground;
   }

   public final void setClickable(boolean clickable) {
      ViewSettings.clickable = clickable;
   }

   public final void setInset(int inset) {
      ViewSettings.inset = inset;
   }

   /**
    * Nothing here resets dirty after it is set; it stays true until some caller passes false.
    */
   public final void setDirty(boolean dirty) {
      ViewSettings.dirty = dirty;
   }

   public final void setTranslationX(float translationX) {
      ViewSettings.translationX = translationX;
   }

   public final void setSubtitle(@Nullable String subtitle) {
      ViewSettings.subtitle = subtitle;
   }

   @Nullable
   public final Drawable getStartDrawable() {
      return startDrawable;
   }

   public final int getMarginRight() {
      return marginRight;
   }

   public final void setOverlayImage(@Nullable Drawable overlayImage) {
      ViewSettings.overlayImage = overlayImage;
   }

   /**
    * This changes only enabled, so isEnabledState keeps its own value.
    */
   public final void setEnabled(boolean enabled) {
      ViewSettings.enabled = enabled;
   }

   public final float getLetterSpacing() {
      return letterSpacing;
   }

   public final int getPaddingStart() {
      return paddingStart;
   }

   public final void setStrokeColor(int strokeColor) {
      ViewSettings.strokeColor = strokeColor;
   }

   public final int getPaddingBottom() {
      return paddingBottom;
   }

   public final void setPaddingEnd(int paddingEnd) {
      ViewSettings.paddingEnd = paddingEnd;
   }

   public final void setVisible(boolean visible) {
      ViewSettings.visible = visible;
   }

   public final int getMinWidth() {
      return minWidth;
   }

   public final boolean isSelected() {
      return selected;
   }

   public final void setTitle(@Nullable String title) {
      ViewSettings.title = title;
   }

   public final boolean isChecked() {
      return checked;
   }

   public final void setPaddingTop(int paddingTop) {
      ViewSettings.paddingTop = paddingTop;
   }

   public final void setLoading(boolean loading) {
      ViewSettings.loading = loading;
   }

   @Nullable
   public final String getDescription() {
      return description;
   }

   /**
    * The radius is 0 until setRadius or a direct field write changes it.
    */
   public final int getRadius() {
      return radius;
   }

}
