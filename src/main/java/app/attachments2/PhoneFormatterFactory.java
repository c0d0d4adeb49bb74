/*
 * Provider for PhoneFormatter; the holder class creates one factory instance lazily, while each
 * get or newInstance call returns a new formatter.
 */
package app.attachments2;

import javax.inject.Provider;

public final class PhoneFormatterFactory implements Provider<PhoneFormatter> {

    private abstract static class SingletonHolder {
        private static final PhoneFormatterFactory INSTANCE = new PhoneFormatterFactory();
    }

    public static PhoneFormatterFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static PhoneFormatter newInstance() {
        return new PhoneFormatter();
    }

    @Override
    public PhoneFormatter get() {
        return newInstance();
    }
}
