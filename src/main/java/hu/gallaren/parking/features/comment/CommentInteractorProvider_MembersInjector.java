/*
 * Fills three fields of a CommentInteractorProvider that already exists, typed
 * LogoutHandlerInteractor, SaveEWaybillhistoryInteractor and SaveCommentInteractor. injectMembers
 * takes one value from each stored provider and hands it to the matching static setter, which
 * writes the field directly. Each static setter can also be called alone to set a single field,
 * and create builds the injector from the three providers.
 */
package hu.gallaren.parking.features.comment;

import dagger.MembersInjector;

import hu.gallaren.parking.core.interactor.LogoutHandlerInteractor;
import hu.gallaren.parking.core.interactor.SaveCommentInteractor;
import hu.gallaren.parking.core.interactor.SaveEWaybillhistoryInteractor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentInteractorProvider_MembersInjector implements MembersInjector<CommentInteractorProvider> {
  private final Provider<LogoutHandlerInteractor> logoutHandlerInteractorProvider;

  private final Provider<SaveEWaybillhistoryInteractor> saveEWaybillhistoryInteractorProvider;

  private final Provider<SaveCommentInteractor> saveCommentInteractorProvider;

  public CommentInteractorProvider_MembersInjector(
      Provider<LogoutHandlerInteractor> logoutHandlerInteractorProvider,
      Provider<SaveEWaybillhistoryInteractor> saveEWaybillhistoryInteractorProvider,
      Provider<SaveCommentInteractor> saveCommentInteractorProvider) {
    this.logoutHandlerInteractorProvider = logoutHandlerInteractorProvider;
    this.saveEWaybillhistoryInteractorProvider = saveEWaybillhistoryInteractorProvider;
    this.saveCommentInteractorProvider = saveCommentInteractorProvider;
  }

  public static MembersInjector<CommentInteractorProvider> create(
      Provider<LogoutHandlerInteractor> logoutHandlerInteractorProvider,
      Provider<SaveEWaybillhistoryInteractor> saveEWaybillhistoryInteractorProvider,
      Provider<SaveCommentInteractor> saveCommentInteractorProvider) {
    return new CommentInteractorProvider_MembersInjector(logoutHandlerInteractorProvider, saveEWaybillhistoryInteractorProvider, saveCommentInteractorProvider);
  }

  @Override
  public void injectMembers(CommentInteractorProvider instance) {
    // Fields are set in a fixed order. If a provider throws, the fields before it stay assigned
    // and the rest keep their previous values, leaving the instance partly injected.
    injectLogoutHandlerInteractor(instance, logoutHandlerInteractorProvider.get());
    injectSaveEWaybillhistoryInteractor(instance, saveEWaybillhistoryInteractorProvider.get());
    injectSaveCommentInteractor(instance, saveCommentInteractorProvider.get());
  }

  public static void injectLogoutHandlerInteractor(CommentInteractorProvider instance,
      LogoutHandlerInteractor logoutHandlerInteractor) {
    // Writes the field directly, so that field must be reachable from this package; a private
    // field would not compile here.
    instance.logoutHandlerInteractor = logoutHandlerInteractor;
  }

  public static void injectSaveEWaybillhistoryInteractor(CommentInteractorProvider instance,
      SaveEWaybillhistoryInteractor saveEWaybillhistoryInteractor) {
    // No null check is made, so any value passed in, including null, is stored as is.
    instance.saveEWaybillhistoryInteractor = saveEWaybillhistoryInteractor;
  }

  public static void injectSaveCommentInteractor(CommentInteractorProvider instance,
      SaveCommentInteractor saveCommentInteractor) {
    instance.saveCommentInteractor = saveCommentInteractor;
  }
}
