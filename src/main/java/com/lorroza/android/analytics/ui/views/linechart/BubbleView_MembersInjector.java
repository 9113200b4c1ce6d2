/*
 * Fills BubbleView's bubbleFormatter field from a Provider. injectMembers asks the provider for a
 * value on each call and passes it to the static injectBubbleFormatter. That method writes the
 * package-visible field directly, so it can also be called with a value chosen by the caller.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import com.lorroza.android.analytics.ui.conversion.shared.BubbleFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BubbleView_MembersInjector implements MembersInjector<BubbleView> {
  private final Provider<BubbleFormatter> bubbleFormatterProvider;

  public BubbleView_MembersInjector(Provider<BubbleFormatter> bubbleFormatterProvider) {
    this.bubbleFormatterProvider = bubbleFormatterProvider;
  }

  public static MembersInjector<BubbleView> create(
      Provider<BubbleFormatter> bubbleFormatterProvider) {
    return new BubbleView_MembersInjector(bubbleFormatterProvider);
  }

  @Override
  public void injectMembers(BubbleView instance) {
    injectBubbleFormatter(instance, bubbleFormatterProvider.get());
  }

  public static void injectBubbleFormatter(BubbleView instance, BubbleFormatter bubbleFormatter) {
    instance.bubbleFormatter = bubbleFormatter;
  }
}
