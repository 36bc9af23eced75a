/*
 * Two enums pair each tutorial slide constant with a drawable resource id, read back through
 * getImage(). The seller and buyer sequences both start on the shared opening drawable and end on
 * the shared closing one.
 */
package com.braronex.campusbuyback.utils;

import com.braronex.campusbuyback.R;

public final class TutorialSlides
{
    public enum SellerSlide
    {
        IMGO(R.drawable.tutorial_opening),
        IMG1(R.drawable.tutorial_seller_1),
        IMG2(R.drawable.tutorial_seller_2),
        IMG3(R.drawable.tutorial_seller_3),
        /**
         * The seller sequence has no IMG4 constant, so IMG3 is followed directly by IMG5 in
         * declaration order and ordinal.
         */
        IMG5(R.drawable.tutorial_seller_5),
        IMG6(R.drawable.tutorial_seller_6),
        IMG7(R.drawable.tutorial_seller_7),
        IMG8(R.drawable.tutorial_seller_8),
        IMG9(R.drawable.tutorial_seller_9),
        IMGF(R.drawable.tutorial_closing);

        private int image;

        SellerSlide(int image)
        {
            this.image = image;
        }

        public final int getImage()
        {
            return image;
        }
    }

    public enum BuyerSlide
    {
        IMGO(R.drawable.tutorial_opening),
        IMG1(R.drawable.tutorial_buyer_1),
        IMG2(R.drawable.tutorial_buyer_2),
        IMG3(R.drawable.tutorial_buyer_3),
        IMG4(R.drawable.tutorial_buyer_4),
        IMG5(R.drawable.tutorial_buyer_5),
        IMG6(R.drawable.tutorial_buyer_6),
        IMG7(R.drawable.tutorial_buyer_7),
        /**
         * Declaration order sets ordinal() and the order of values(), so inserting a constant
         * shifts the position of every later slide.
         */
        IMGF(R.drawable.tutorial_closing);

        private int image;

        BuyerSlide(int image)
        {
            this.image = image;
        }

        public final int getImage()
        {
            return image;
        }
    }
}
