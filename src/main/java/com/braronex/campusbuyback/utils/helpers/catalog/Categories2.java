/*
 * Defines the fixed catalog categories. Each one pairs a remote-config key with a regular icon, a
 * white selector icon and a display-name string resource. Callers such as the app menu iterate
 * values(), so declaration order is the order the categories are listed in.
 */
package com.braronex.campusbuyback.utils.helpers.catalog;

import com.braronex.campusbuyback.R;

import java.io.Serializable;

public final class Categories2 {

    public enum Category2 implements Serializable {

        books("category_books_id", R.drawable.ic_books, R.drawable.ic_books_white_selector, R.string.book),
        connect("category_connect_id", R.drawable.ic_connect, R.drawable.ic_connect_white_selector, R.string.electronics),
        couch("category_couch_id", R.drawable.ic_couch, R.drawable.ic_couch_white_selector, R.string.furniture),
        pencils("category_pencils_id", R.drawable.ic_pencils, R.drawable.ic_pencils_white_selector, R.string.miscellaneous),
        /**
         * The semicolon ends the constant list, so new categories go above it.
         */
        ;

        /**
         * The int fields hold resource ids from R, not the drawables or text themselves; resolve
         * them through a Context before use.
         */
        private String remoteConfigKey;
        private int icon;
        private int iconWhite;
        private int name;

        Category2(String remoteConfigKey, int icon, int iconWhite, int name) {
            this.remoteConfigKey = remoteConfigKey;
            this.icon = icon;
            this.iconWhite = iconWhite;
            this.name = name;
        }

        public String getRemoteConfigKey() {
            return remoteConfigKey;
        }

        public int getIcon() {
            return icon;
        }

        public int getIconWhite() {
            return iconWhite;
        }

        public int getName() {
            return name;
        }

    }


}
