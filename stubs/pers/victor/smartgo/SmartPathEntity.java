/*
 * Stand-in for the pers.victor.smartgo routing library, which no reachable registry serves.
 * What one route call carries to its SmartPathInjector.
 */
package pers.victor.smartgo;

public class SmartPathEntity {
    public Object context;
    public Object intent;
    public boolean isForResult;
    public int requestCode;
    public boolean isTransition;
    public int enterAnim;
    public int exitAnim;
}
