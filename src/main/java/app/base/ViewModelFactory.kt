/*
 * Creates ViewModel instances for a ViewModelProvider by testing the requested class against a
 * fixed chain of checks and passing in one shared repository, cast to the repository type that
 * ViewModel expects. The caller must build the factory with the repository subtype that matches
 * the ViewModel it will ask for. A mismatched repository fails at the cast with a
 * ClassCastException, not at construction. Only the Splash, Login and DefaultError branches read
 * the Application, so those three need a non-null one. A class that matches no branch raises
 * IllegalArgumentException.
 */
package app.base

import core.Repository
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ordering.AddressRepository
import ordering.AdditionalFieldRepository
import ordering.ApplyCouponRepository
import ordering.BillingRepository
import ordering.BookmarkRepository
import ordering.CartRepository
import ordering.CategoryRepository
import ordering.CustomPageRepository
import ordering.CustomSearchRepository
import ordering.DefaultErrorRepository
import ordering.DetailsRepository
import ordering.FieldEditorRepository
import ordering.ForgotPasswordRepository
import ordering.HomeRepository
import ordering.LoginRepository
import ordering.MenuRepository
import ordering.MyAppsRepository
import ordering.MyOrdersRepository
import ordering.PageListRepository
import ordering.PaymentsRepository
import ordering.PostListRepository
import ordering.ProductCategoryRepository
import ordering.ProductDetailsRepository
import ordering.ProductListRepository
import ordering.ProfileRepository
import ordering.ReviewsRepository
import ordering.RewardsRepository
import ordering.SettingsRepository
import ordering.ShippingRepository
import ordering.SplashRepository
import ordering.WebviewRepository
import viewmodel.AddressViewModel
import viewmodel.AdditionalFieldViewModel
import viewmodel.ApplyCouponViewModel
import viewmodel.BillingViewModel
import viewmodel.BookmarkViewModel
import viewmodel.CartViewModel
import viewmodel.CategoryViewModel
import viewmodel.CustomPageViewModel
import viewmodel.CustomSearchViewModel
import viewmodel.DefaultErrorViewModel
import viewmodel.DetailsViewModel
import viewmodel.FieldEditorViewModel
import viewmodel.ForgotPasswordViewModel
import viewmodel.HomeViewModel
import viewmodel.LoginViewModel
import viewmodel.MenuViewModel
import viewmodel.MyAppsViewModel
import viewmodel.MyOrdersViewModel
import viewmodel.PageListViewModel
import viewmodel.PaymentsViewModel
import viewmodel.PostListViewModel
import viewmodel.ProductCategoryViewModel
import viewmodel.ProductDetailsViewModel
import viewmodel.ProductFeedViewModel
import viewmodel.ProductListViewModel
import viewmodel.ProfileViewModel
import viewmodel.ReviewsViewModel
import viewmodel.RewardsViewModel
import viewmodel.SettingsViewModel
import viewmodel.ShippingViewModel
import viewmodel.SplashViewModel
import viewmodel.WebviewViewModel

/**
 * Holds one repository and an optional Application, so one factory serves exactly one kind of
 * ViewModel in practice, decided by which Repository subtype was passed in.
 */
class ViewModelFactory(
    val repository: Repository,
    val application: Application?
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Branches are tried top to bottom and the first match wins; isAssignableFrom is true when
     * modelClass is the listed class or one of its supertypes, so asking for ViewModel::class.java
     * itself would build a SplashViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each branch casts its result to T without a check, and the whole when result is cast
        // again; the cast cannot fail at runtime because of type erasure.
        return when {

            // application!! throws NullPointerException when the factory was built with a null
            // Application, so Splash screens must pass one.
            modelClass.isAssignableFrom(SplashViewModel::class.java) -> SplashViewModel(
                repository as SplashRepository,
                application!!
            ) as T

            // From here, branches that take only a repository work with a null Application; the
            // only requirement is the matching repository subtype.
            modelClass.isAssignableFrom(MyAppsViewModel::class.java) -> MyAppsViewModel(
                repository as MyAppsRepository
            ) as T

            modelClass.isAssignableFrom(MenuViewModel::class.java) -> MenuViewModel(
                repository as MenuRepository
            ) as T

            modelClass.isAssignableFrom(PageListViewModel::class.java) -> PageListViewModel(
                repository as PageListRepository
            ) as T

            modelClass.isAssignableFrom(PostListViewModel::class.java) -> PostListViewModel(
                repository as PostListRepository
            ) as T

            // Login also needs the Application and fails with NullPointerException without it.
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(
                repository as LoginRepository,
                application!!
            ) as T

            // The check for ForgotPasswordViewModel is split across lines but behaves like every
            // other branch.
            modelClass.isAssignableFrom(
                ForgotPasswordViewModel::class.java
            ) -> ForgotPasswordViewModel(
                repository as ForgotPasswordRepository
            ) as T
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> ProfileViewModel(
                repository as ProfileRepository
            ) as T
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> SettingsViewModel(
                repository as SettingsRepository
            ) as T

            modelClass.isAssignableFrom(DetailsViewModel::class.java) -> DetailsViewModel(
                repository as DetailsRepository
            ) as T

            // One-line branches such as this behave the same as the multi-line ones; the layout
            // carries no meaning.
            modelClass.isAssignableFrom(WebviewViewModel::class.java) -> WebviewViewModel(repository as WebviewRepository) as T
            modelClass.isAssignableFrom(CustomPageViewModel::class.java) -> CustomPageViewModel(
                repository as CustomPageRepository
            ) as T
            modelClass.isAssignableFrom(CustomSearchViewModel::class.java) -> CustomSearchViewModel(
                repository as CustomSearchRepository
            ) as T
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> HomeViewModel(
                repository as HomeRepository
            ) as T

            modelClass.isAssignableFrom(CategoryViewModel::class.java) -> CategoryViewModel(
                repository as CategoryRepository
            ) as T

            modelClass.isAssignableFrom(ProductDetailsViewModel::class.java) -> ProductDetailsViewModel(
                repository as ProductDetailsRepository
            ) as T

            // The ProductListRepository passed here also satisfies ProductFeedViewModel further
            // down, so one factory instance could serve either.
            modelClass.isAssignableFrom(ProductListViewModel::class.java) -> ProductListViewModel(repository as ProductListRepository) as T

            modelClass.isAssignableFrom(ProductCategoryViewModel::class.java) -> ProductCategoryViewModel(
                repository as ProductCategoryRepository
            ) as T

            // Reviews gets its own ReviewsRepository, separate from the ProductDetailsRepository
            // that ProductReviewsCall uses.
            modelClass.isAssignableFrom(ReviewsViewModel::class.java) -> ReviewsViewModel(repository as ReviewsRepository) as T
            modelClass.isAssignableFrom(BillingViewModel::class.java) -> BillingViewModel(
                repository as BillingRepository
            ) as T

            modelClass.isAssignableFrom(ShippingViewModel::class.java) -> ShippingViewModel(
                repository as ShippingRepository
            ) as T

            // Cart, coupon and rewards each require their own repository subtype; a CartRepository
            // given to the coupon branch throws at the cast.
            modelClass.isAssignableFrom(CartViewModel::class.java) -> CartViewModel(repository as CartRepository) as T
            modelClass.isAssignableFrom(ApplyCouponViewModel::class.java) -> ApplyCouponViewModel(repository as ApplyCouponRepository) as T
            modelClass.isAssignableFrom(RewardsViewModel::class.java) -> RewardsViewModel(repository as RewardsRepository) as T

            modelClass.isAssignableFrom(FieldEditorViewModel::class.java) -> FieldEditorViewModel(
                repository as FieldEditorRepository
            ) as T

            // Address and AdditionalField use separate repository types even though they sit next
            // to each other in the flow.
            modelClass.isAssignableFrom(AddressViewModel::class.java) -> AddressViewModel(repository as AddressRepository) as T
            modelClass.isAssignableFrom(AdditionalFieldViewModel::class.java) -> AdditionalFieldViewModel(
                repository as AdditionalFieldRepository
            ) as T
            modelClass.isAssignableFrom(PaymentsViewModel::class.java) -> PaymentsViewModel(repository as PaymentsRepository) as T
            modelClass.isAssignableFrom(MyOrdersViewModel::class.java) -> MyOrdersViewModel(repository as MyOrdersRepository) as T
            // ProductFeedViewModel reuses ProductListRepository rather than a feed-specific type,
            // so a factory built for product lists can also create it.
            modelClass.isAssignableFrom(ProductFeedViewModel::class.java) -> ProductFeedViewModel(
                repository as ProductListRepository
            ) as T
            // DefaultError is the third branch that dereferences application with !!, so a null
            // Application throws NullPointerException here too.
            modelClass.isAssignableFrom(DefaultErrorViewModel::class.java) -> DefaultErrorViewModel(
                repository as DefaultErrorRepository,
                application!!
            ) as T
            modelClass.isAssignableFrom(BookmarkViewModel::class.java) -> BookmarkViewModel(repository as BookmarkRepository) as T
            else -> {
                // Reached only when modelClass matches none of the listed classes or their
                // supertypes; any new ViewModel needs a branch added above.
                throw IllegalArgumentException("------ViewModel Class not found!")
            }
        } as T
    }
}
