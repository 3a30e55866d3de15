/*
 * Accessor pair for reading and replacing a StatusType on the implementer.
 */
package app.status;

import com.media.hvfp.mall.widget.expandtext.StatusType;

public interface StatusHolder {
    StatusType getStatus();

    void setStatus(StatusType statusType);
}
