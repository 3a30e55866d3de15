package app.lottie.shape;

import java.util.List;

/**
 * 动画的绘制内容。
 */
public interface Content {
	/**
	 * 获取动画的绘制内容的名称
	 */
	String getName();

	/**
	 * 传入此内容之前和之后的内容列表。
	 */
	void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
