/*
 * Supplies a RichTextLoader from the module's provideGeneratorCore, fed with a StreamParser
 * resolved from its provider on each get().
 */
package app.di;

import app.text.RichTextLoader;
import app.text.StreamParser;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the RichTextLoader from AppModule.provideGeneratorCore.
 */
public final class RichTextLoaderFactory implements Provider<RichTextLoader> {
  private final AppModule module;

  /**
   * Has the type StreamParserFactory supplies; which provider is passed is set by the caller of
   * create.
   */
  private final Provider<StreamParser> streamParserProvider;

  public RichTextLoaderFactory(AppModule module, Provider<StreamParser> streamParserProvider) {
    this.module = module;
    this.streamParserProvider = streamParserProvider;
  }

  @Override
  public RichTextLoader get() {
    return provideGeneratorCore(module, streamParserProvider.get());
  }

  public static RichTextLoaderFactory create(AppModule module, Provider<StreamParser> streamParserProvider) {
    return new RichTextLoaderFactory(module, streamParserProvider);
  }

  public static RichTextLoader provideGeneratorCore(AppModule instance, StreamParser streamParser) {
    // A null loader from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneratorCore(streamParser));
  }
}
