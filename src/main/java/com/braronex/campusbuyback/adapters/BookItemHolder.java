/*
 * Fills one book row. The course line comes from a matching attribute in the book's attribute
 * groups, the title comes from the book name, and the selection button shows a filled or empty
 * radio image depending on the item's selected flag. Row taps report the position to the adapter's
 * listener. Everything runs inside one try block, so an exception midway is printed and the
 * remaining steps are skipped.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.schemas.book.Book;
import com.braronex.campusbuyback.utils.services.schemas.search.Attribute;
import com.braronex.campusbuyback.utils.services.schemas.search.AttributeGroup;

public class BookItemHolder extends SmartRecycleHolders<Book> {

    @BindView(R.id.imgSelected)
    ImageButton imgSelected;

    @BindView(R.id.txtCourse)
    SmartTextView txtCourse;

    @BindView(R.id.txtTitle)
    SmartTextView txtTitle;

    protected RecyclerAdapterBook.wActions listener;

    public BookItemHolder(View itemView, RecyclerAdapterBook.wActions listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final Book item, final int position) {
        try {

            // the course text is attribute "20" inside attribute group "7"
            txtCourse.setText("");
            for (AttributeGroup a_group : item.getAttributeGroups()) {
                // The break leaves only the inner loop, so a later group "7" can set the course
                // text again. If nothing matches, the course text stays empty.
                if (a_group.getAttributeGroupId().contentEquals("7")) {
                    for (Attribute attr : a_group.getAttribute()) {
                        if (attr.getAttributeId().contentEquals("20")) {
                            txtCourse.setText(attr.getText());
                            break;
                        }
                    }
                }
            }

            txtTitle.setText(item.getName());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was last bound, so a tap reports
                    // that position.
                    listener.open(position);
                }
            });

            // An image is set in both branches, so a recycled row never keeps the previous book's
            // selection icon.
            if (item.isSelected()) {
                imgSelected.setImageResource(R.drawable.ic_book_aid_radio_button_fill);
            } else {
                imgSelected.setImageResource(R.drawable.ic_book_aid_radio_button_empty);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
