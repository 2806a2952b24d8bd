/*
 * Supplies CommentFilter objects, each built around a CommentsRepository taken from the stored
 * provider at the moment get is called.
 */
package hu.gallaren.parking.features.comment;

import dagger.internal.Factory;

import hu.gallaren.parking.core.repository.CommentsRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentFilter_Factory implements Factory<CommentFilter> {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  public CommentFilter_Factory(Provider<CommentsRepository> commentsRepositoryProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
  }

  @Override
  public CommentFilter get() {
    return newInstance(commentsRepositoryProvider.get());
  }

  public static CommentFilter_Factory create(
      Provider<CommentsRepository> commentsRepositoryProvider) {
    return new CommentFilter_Factory(commentsRepositoryProvider);
  }

  // Builds the filter straight from a given repository, for callers that already hold one and need
  // no provider.
  public static CommentFilter newInstance(CommentsRepository commentsRepository) {
    return new CommentFilter(commentsRepository);
  }
}
