/*
 * Chain step for the home module: it stores animation ids and adds flags on its SmartGo's pending
 * Intent.
 */
package smartgo.module.apphome;

public final class ToActivity {

    public ToActivity setAnim(int enterAnim, int exitAnim) {
        SmartGo.enterAnim = enterAnim;
        SmartGo.exitAnim = exitAnim;
        return this;
    }

    public ToActivity addFlags(int flags) {
        SmartGo.intent.addFlags(flags);
        return this;
    }
}
