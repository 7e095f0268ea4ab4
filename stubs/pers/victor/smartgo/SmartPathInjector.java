/*
 * Stand-in for the pers.victor.smartgo routing library, which no reachable registry serves.
 * A generated *_SmartPath class opens one screen for one route name.
 */
package pers.victor.smartgo;

public interface SmartPathInjector {
    String getPath();

    void goActivity(SmartPathEntity path);
}
