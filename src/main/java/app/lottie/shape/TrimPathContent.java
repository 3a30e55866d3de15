/*
 * Wraps a Lottie trim-path shape as drawable content. The constructor turns the shape's start, end
 * and offset values into keyframe animations, registers them on the layer and listens to each one.
 * A change in any of those three animations is forwarded to every listener added through
 * addListener, so shapes that trim their paths can redraw.
 */
package app.lottie.shape;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;

/**
 * 管理裁剪路径中的参数。
 */
public class TrimPathContent implements Content, AnimationListener {

    /**
     * 路径名称
     */
    public final String name;

    /**
     * 字段用于标识裁剪路径是否为隐藏
     */
    public final boolean hidden;

    /**
     * 裁剪路径类型枚举
     */
    public final ShapeTrimPath.Type type;

    /**
     * 变化的监听器列表
     */
    public final List<AnimationListener> listeners = new ArrayList<>();

    /**
     * 开始位置值
     */
    public final BaseKeyframeAnimation<?, Float> start;

    /**
     * 结束位置值
     */
    public final BaseKeyframeAnimation<?, Float> end;

    /**
     * 偏移量
     */
    public final BaseKeyframeAnimation<?, Float> offset;

    /**
     * 构建裁剪路径
     */
    public TrimPathContent(BaseLayer layer, ShapeTrimPath path) {
        this.name = path.getName();
        this.hidden = path.isHidden();
        this.type = path.getType();
        // Each animation is created once and kept in a final field, so the getters always return
        // the same instances that the layer drives.
        this.start = path.getStart().createAnimation();
        this.end = path.getEnd().createAnimation();
        this.offset = path.getOffset().createAnimation();
        // Adding the animations to the layer lets the layer advance them along with its progress;
        // without this step their values would not follow the timeline.
        layer.addAnimation(this.start);
        layer.addAnimation(this.end);
        layer.addAnimation(this.offset);
        // This object is registered as the listener on all three animations, so a change in any
        // one of them reaches onValueChanged.
        this.start.addUpdateListener(this);
        this.end.addUpdateListener(this);
        this.offset.addUpdateListener(this);
    }

    /**
     * 添加监听器
     */
    public void addListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    /**
     * 通知监听器数据改变啦
     */
    @Override
    public void onValueChanged() {
        // The index loop runs over the live list and calls each listener in the order it was
        // added.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }

    /**
     * 是否为隐藏
     */
    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * 不处理其他内容
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    /**
     * 获取结束位置动画值
     */
    public BaseKeyframeAnimation<?, Float> getEnd() {
        return this.end;
    }

    /**
     * 获取开始位置动画值
     */
    public BaseKeyframeAnimation<?, Float> getStart() {
        return this.start;
    }

    /**
     * 获取名称
     */
    @Override
    public String getName() {
        return this.name;
    }

    /**
     * 获取偏移量
     */
    public BaseKeyframeAnimation<?, Float> getOffset() {
        return this.offset;
    }

    public ShapeTrimPath.Type getType() {
        return this.type;
    }
}
