package org.almenex.network.base.widget

/**
 * Three singleton theme choices, each printing a short label such as "Dark" through its toString
 * override.
 */
sealed class ThemeMode {
    data object SystemMode: ThemeMode() {
        override fun toString(): String = "System"
    }

    data object DarkMode: ThemeMode() {
        override fun toString(): String = "Dark"
    }

    data object LightMode : ThemeMode() {
        override fun toString(): String = "Light"
    }
}
