/*
 * Assigns a CommentFilter to the commentFilter field of a CommentAutoCompleteTextView that has
 * already been constructed, so injection happens after the view exists and not through its
 * constructor.
 */
package hu.gallaren.parking.features.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentAutoCompleteTextView_MembersInjector implements MembersInjector<CommentAutoCompleteTextView> {
  private final Provider<CommentFilter> commentFilterProvider;

  public CommentAutoCompleteTextView_MembersInjector(
      Provider<CommentFilter> commentFilterProvider) {
    this.commentFilterProvider = commentFilterProvider;
  }

  public static MembersInjector<CommentAutoCompleteTextView> create(
      Provider<CommentFilter> commentFilterProvider) {
    return new CommentAutoCompleteTextView_MembersInjector(commentFilterProvider);
  }

  @Override
  public void injectMembers(CommentAutoCompleteTextView instance) {
    // A filter is requested from the provider on each call, so two injected views may end up
    // holding separate filter objects.
    injectCommentFilter(instance, commentFilterProvider.get());
  }

  public static void injectCommentFilter(CommentAutoCompleteTextView instance,
      CommentFilter commentFilter) {
    instance.commentFilter = commentFilter;
  }
}
