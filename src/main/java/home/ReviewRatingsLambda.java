/*
 * Composable content that renders the review list for one rating record through
 * content.ReviewListView. Mode 0 passes the content's loading flag, review list and last-page
 * flag. Any other mode passes false for loading and differs in its final int argument (0 versus
 * 48). Each mode remembers a ReviewsCallback inside its own replaceable group, so the same
 * callback object is reused across recompositions until content becomes a different instance.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.fgi.android.network.models.reviewRating.ReviewRatingData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewRatingsLambda implements Function2 {
    public final int mode;
    public final ReviewRatingContent content;
    public final ReviewRatingData reviewRating;
    public ReviewRatingsLambda(ReviewRatingContent reviewRatingContent, ReviewRatingData reviewRatingData, int mode) {
        this.mode = mode;
        content = reviewRatingContent;
        reviewRating = reviewRatingData;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ((Number) p2).intValue();
        switch (mode) {
            case 0: {
                // Skip when nothing changed since the last composition
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(380344817, flags, -1, "app.fgi.android.ui.fragments.ReviewsFragmentNew.onViewCreated.<anonymous>.<anonymous> (ReviewsFragmentNew.kt:187)");
                    }
                    // These are plain field reads taken at composition time, so each pass sends
                    // the values current at that moment.
                    boolean isLoading = content.isLoading;
                    List list = content.reviewList;
                    boolean isLastPage = content.isLastPage;
                    // Each mode uses its own fixed group key, which keeps its remembered slot
                    // separate from the other mode's.
                    composer.startReplaceableGroup(1252644288);
                    boolean changed = composer.changedInstance(content);
                    Object value = composer.rememberedValue();
                    // A new callback is built when content is a different instance or nothing is
                    // remembered yet. On the first pass ReviewsCallback(content, 1) is stored, and
                    // later passes with the same content reuse it.
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new ReviewsCallback(content, 1);
                        composer.updateRememberedValue(value);
                    }
                    Function0 callback = (Function0)value;
                    // Closes the group opened above; no path returns between the start and end
                    // calls.
                    composer.endReplaceableGroup();
                    content.ReviewListView(reviewRating, isLoading, list, isLastPage, callback, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1627755306, flags, -1, "app.fgi.android.ui.fragments.ReviewsFragmentNew.onViewCreated.<anonymous>.<anonymous>.<anonymous> (ReviewsFragmentNew.kt:211)");
                    }
                    List list = content.reviewList;
                    boolean isLastPage = content.isLastPage;
                    composer.startReplaceableGroup(-109687353);
                    boolean changed = composer.changedInstance(content);
                    Object value = composer.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        // Uses variant 2 of ReviewsCallback here, against 1 in mode 0, bound to
                        // the same content.
                        value = new ReviewsCallback(content, 2);
                        composer.updateRememberedValue(value);
                    }
                    Function0 callback = (Function0)value;
                    composer.endReplaceableGroup();
                    // Loading is fixed to false in this mode, so the content's isLoading flag is
                    // not passed on.
                    content.ReviewListView(reviewRating, false, list, isLastPage, callback, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
