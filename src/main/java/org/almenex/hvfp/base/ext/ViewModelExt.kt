/*
 * Gives out lazy ViewModel delegates that all resolve against one shared ViewModelStore rather
 * than the caller's own store, so a ViewModel class yields the same instance in every fragment and
 * activity. The functions differ only in receiver and in the factory and creation extras used when
 * that instance does not exist yet.
 */
package org.almenex.hvfp.base.ext

import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

// 整个应用共享的ViewModelStore，首次访问时创建
private val applicationViewModelStoreDelegate = lazy {
    // Kotlin's default lazy is synchronized, so concurrent first calls still create only one
    // store.
    ViewModelStore()
}

/**
 * Every delegate in this file reads its store through here, which is what makes their instances
 * shared.
 */
fun getApplicationViewModelStore() = applicationViewModelStoreDelegate.value

@MainThread
inline fun <reified VM : ViewModel> Fragment.fragmentAppViewModels(
    noinline factoryProducer: () -> ViewModelProvider.Factory = {
        ViewModelProvider.AndroidViewModelFactory.getInstance(AppInfoUtils.getBaseApp())
    }
): Lazy<VM> = ViewModelLazy(VM::class, { getApplicationViewModelStore() }, factoryProducer)


/**
 * Because the store is shared, a factory is used only if no instance of VM exists there yet;
 * otherwise the instance made earlier, possibly by another factory, is returned.
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.fragmentApplicationViewModels(
    noinline factoryProducer: () -> ViewModelProvider.Factory = {
        defaultViewModelProviderFactory
    }
): Lazy<VM> = ViewModelLazy(VM::class, { getApplicationViewModelStore() }, factoryProducer)


@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.activityViewModelsWithFactory(
    noinline factoryProducer: () -> ViewModelProvider.Factory = {
        ViewModelProvider.AndroidViewModelFactory.getInstance(AppInfoUtils.getBaseApp())
    }
): Lazy<VM> = ViewModelLazy(VM::class, { getApplicationViewModelStore() }, factoryProducer)

/**
 * 创建[ViewModel] 绑定到[androidx.fragment.app.Fragment]
 * 默认情况下，该方法将返回一个ViewModel，而不考虑它是在哪个Activity或Fragment中调用。
 * 当需要将数据从一个Fragment传递到其他Fragment时很有用。
 *
 * 调用这个将创建一个[Lazy]
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.fragmentGlobalViewModels(
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // The producers run on the first access of value, not when the delegate is declared, and a
    // null extrasProducer or factoryProducer falls back to this fragment's defaults.
    return ViewModelLazy(
        VM::class,
        { getApplicationViewModelStore() },
        factoryProducer ?: { defaultViewModelProviderFactory },
        { extrasProducer?.invoke() ?: defaultViewModelCreationExtras }
    )
}


// 所有ViewModel都保存在应用级共享的ViewModelStore中
@MainThread
inline fun <reified VM : ViewModel> lazyViewModels(
    noinline factoryProducer: () -> ViewModelProvider.Factory
) = ViewModelLazy(VM::class, { getApplicationViewModelStore() }, factoryProducer)


/**
 * @return 全局唯一的ViewModel
 */
@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.activityAppViewModels(
    noinline factoryProducer: () -> ViewModelProvider.Factory = {
        defaultViewModelProviderFactory
    }
): Lazy<VM> = lazyViewModels<VM>(factoryProducer)

/**
 * 全局应用的Global ViewModel实例
 */
@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.globalViewModels(
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // 提前初始化共享的ViewModelStore
    getApplicationViewModelStore()
    // After the first value access ViewModelLazy keeps the instance, so later reads skip the
    // store.
    return ViewModelLazy(
        VM::class,
        { getApplicationViewModelStore() },
        factoryProducer ?: { defaultViewModelProviderFactory },
        { extrasProducer?.invoke() ?: defaultViewModelCreationExtras }
    )
}
