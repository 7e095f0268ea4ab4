package dramelor.module.appscene;

public final class ToActivity {

    /**
     * Both values are only stored here and take effect at go(); both must be 0 or more, or no
     * transition is applied.
     */
    public ToActivity setAnim(int enterAnim, int exitAnim) {
        DrameLor.enterAnim = enterAnim;
        DrameLor.exitAnim = exitAnim;
        return this;
    }

    public ToActivity addFlags(int flags) {
        // Needs a preceding DrameLor.from(), since the intent is null after each go().
        DrameLor.intent.addFlags(flags);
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
