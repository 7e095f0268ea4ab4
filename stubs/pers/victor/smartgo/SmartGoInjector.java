/*
 * Stand-in for the pers.victor.smartgo routing library, which no reachable registry serves.
 * A generated *_SmartGo class fills a screen's fields from the values in injectObj.
 */
package pers.victor.smartgo;

public interface SmartGoInjector {
    void inject(Object target, Object injectObj);
}
