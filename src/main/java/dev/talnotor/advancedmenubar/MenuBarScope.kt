/*
 * Builds a tree of menu entries from a DSL: Menu runs its lambda on a fresh scope and keeps that
 * scope as the child, Item stores a label and action, and Separator stores an entry with neither.
 */
package dev.talnotor.advancedmenubar

class MenuBarScope internal constructor() {
    internal val entries = mutableListOf<Entry>()

    fun Menu(text: String, content: MenuBarScope.() -> Unit) {
        entries += Entry(text, menu = MenuBarScope().apply(content))
    }

    fun Item(text: String, onClick: () -> Unit) { entries += Entry(text, onClick) }

    fun Separator() { entries += Entry(null) }
}

internal class Entry(val text: String?, val onClick: (() -> Unit)? = null, val menu: MenuBarScope? = null)

/** The application menu (top-level entries, titled [appName]) first, then the menus. */
internal fun menus(appName: String?, content: MenuBarScope.() -> Unit): List<Entry> {
    val (menus, items) = MenuBarScope().apply(content).entries.partition { it.menu != null }
    /**
     * With no loose top-level items, no application menu is added, and partition keeps the menus
     * in their original order.
     */
    if (items.isEmpty()) return menus
    return listOf(Entry(appName, menu = MenuBarScope().apply { entries += items })) + menus
}
