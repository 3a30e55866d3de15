/*
 * Content that can return a replacement ContentModel before it is applied.
 */
package app.lottie.shape;

import com.airbnb.lottie.model.content.ContentModel;

/**
 * 可以在内容应用于最终形状之前对其进行修改的内容。
 */
public interface ModifiableContent extends Content {
    ContentModel modifyContent(ContentModel content);
}
