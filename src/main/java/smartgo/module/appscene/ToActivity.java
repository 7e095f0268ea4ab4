/*
 * Collects the optional settings of one launch by writing them straight into SmartGo's static
 * fields, then returns a new object for the chosen destination. SmartGo.from must run first,
 * because addFlags uses the Intent it creates.
 */
package smartgo.module.appscene;

public final class ToActivity {

    public ToActivity setAnim(int enterAnim, int exitAnim) {
        SmartGo.enterAnim = enterAnim;
        SmartGo.exitAnim = exitAnim;
        return this;
    }

    public ToActivity addFlags(int flags) {
        // Intent.addFlags ORs into the existing flags, so repeated calls combine rather than
        // replace.
        SmartGo.intent.addFlags(flags);
        return this;
    }

    public ToRepeatActivity toRepeatActivity(){
        return new ToRepeatActivity();
    }
    public ToSceneSelectConditionActivity toSceneSelectConditionActivity(){
        return new ToSceneSelectConditionActivity();
    }
    public ToSceneActionActivity toSceneActionActivity(){
        return new ToSceneActionActivity();
    }
    public ToAddSceneActivity toAddSceneActivity(){
        return new ToAddSceneActivity();
    }
    public ToNewSceneSelectConditionActivity toNewSceneSelectConditionActivity(){
        return new ToNewSceneSelectConditionActivity();
    }
    public ToNewSceneActionActivity toNewSceneActionActivity(){
        return new ToNewSceneActionActivity();
    }
}
