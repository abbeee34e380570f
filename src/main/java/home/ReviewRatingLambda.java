/*
 * Restart entry for the review-rating composable. When Compose re-runs this scope, invoke replays
 * displayReviewRating with the arguments captured at the first call, so the restarted call sees
 * the same data, flags, pop-up list and callback.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.fgi.android.network.models.reviewRating.ReviewRatingData;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewRatingLambda implements Function2 {

    public final ReviewRatingContent owner;
    public final ReviewRatingData reviewData;
    public final boolean showReviewList;
    /**
     * Passed through as captured; any change to this list is visible on the next restart.
     */
    public final List popUpList;
    public final boolean showReviews;
    public final Function0 callback;
    /**
     * The mask from the original call; the mask given to invoke is ignored.
     */
    public final int changedFlags;

    public ReviewRatingLambda(ReviewRatingContent reviewRatingContent, ReviewRatingData reviewRatingData, boolean showReviewList, List popUpList, boolean showReviews, Function0 callback, int changedFlags) {
        this.owner = reviewRatingContent;
        this.reviewData = reviewRatingData;
        this.showReviewList = showReviewList;
        this.popUpList = popUpList;
        this.showReviews = showReviews;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast to Integer for a type check, so a non-Integer value
        // throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 on the captured mask (for example, 4 becomes 5) and passes it through
        // updateChangedFlags before the replayed call.
        int i10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        owner.displayReviewRating(reviewData, showReviewList, popUpList, showReviews, callback, composer, i10);
        return kotlin.Unit.INSTANCE;
    }
}
