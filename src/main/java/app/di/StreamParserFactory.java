/*
 * Supplies the StreamParser from the module's provideGeneratorConfig. That method takes no inputs,
 * so the factory keeps only the module.
 */
package app.di;

import app.text.StreamParser;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the StreamParser from AppModule.provideGeneratorConfig.
 */
public final class StreamParserFactory implements Provider<StreamParser> {
  private final AppModule module;

  public StreamParserFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StreamParser get() {
    return provideGeneratorConfig(module);
  }

  public static StreamParserFactory create(AppModule module) {
    return new StreamParserFactory(module);
  }

  public static StreamParser provideGeneratorConfig(AppModule instance) {
    // A null parser from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneratorConfig());
  }
}
