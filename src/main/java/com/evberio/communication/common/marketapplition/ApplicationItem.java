/*
 * Pairs the icon and title resources shown for one panel app with the ApplicationTask that runs
 * when it is chosen; all three are fixed at construction.
 */
package com.evberio.communication.common.marketapplition;

/**
 * One app of the input bar's app panel.
 */
public class ApplicationItem {

    private final int iconRes;
    private final int titleRes;
    private final ApplicationTask task;

    public ApplicationItem(int iconRes, int titleRes, ApplicationTask task) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.task = task;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public ApplicationTask getApplicationTask() {
        return task;
    }
}
