/*
 * Injects LoginFragment's dependency with Dagger: holds a provider for LoginInteractor and, in
 * injectMembers, takes one instance from it and writes it into the fragment's package-visible
 * loginInteractor field. The static create builds an injector from a provider, and
 * injectLoginInteractor sets the field directly without one.
 */
package hu.gallaren.mtv.fragment;

import dagger.MembersInjector;

import hu.gallaren.parking.core.interactor.LoginInteractor;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginFragment_MembersInjector(Provider<LoginInteractor> loginInteractorProvider) {
    this.loginInteractorProvider = loginInteractorProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginFragment_MembersInjector(loginInteractorProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The provider is asked again on each call, so whether fragments share one interactor depends
    // on the provider's scope.
    injectLoginInteractor(instance, loginInteractorProvider.get());
  }

  public static void injectLoginInteractor(LoginFragment instance,
      LoginInteractor loginInteractor) {
    // A direct field write, possible because this class shares the fragment's package and the
    // field has package visibility.
    instance.loginInteractor = loginInteractor;
  }
}
