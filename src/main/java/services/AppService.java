package services;

/** A service of the app, as FileSourceStateInjector hands one to FileSourceState. */
public interface AppService {
}
