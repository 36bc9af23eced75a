// Stands in for the survey SDK's BaseContract: the presenter and view roles of its screens.
package com.instabug.library.core.ui;

public interface BaseContract {

    interface Presenter {
    }

    interface View<V> {
        V getViewContext();
    }
}
