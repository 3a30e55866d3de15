/*
 * Holds one setting as a three-state flag (unset, true or false) plus a string value.
 */
package app.cache;

import android.text.TextUtils;

public class SettingHolder {

    public Boolean flag;
    public String value;

    public boolean matchesValue(String data) {//这里需要验证是否主动留空
        // Null or empty input never matches, even when value is empty too: value "" with data ""
        // gives false.
        if (TextUtils.isEmpty(data)) return false;
        return TextUtils.equals(value, data);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean hasFlag() {
        return flag != null;
    }

    /**
     * An unset flag reads as false, so callers use hasFlag to tell unset apart from false.
     */
    public boolean getFlag() {
        if (flag == null)
            return false;
        else
            return flag;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
