package org.almenex.network.base.widget

/**
 * The layers a LoadingView can show over its content.
 */
enum class ViewType {
    LOADING, EMPTY, ERROR
}
