package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 头部的工厂接口
 */
public interface HeaderFactory {

    /**
     * 创建头部
     *
     * @param context      context
     * @param refreshKernel refreshKernel
     * @return 新创建的头部
     */
    @NonNull
    refreshcore.HeaderComponent createHeader(@NonNull Context context, @NonNull refreshcore.RefreshContainer refreshKernel);
}
