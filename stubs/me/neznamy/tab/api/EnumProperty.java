// Stand-in for TAB.
package me.neznamy.tab.api;

public enum EnumProperty {
    TABPREFIX, TABSUFFIX, TAGPREFIX, TAGSUFFIX
}
