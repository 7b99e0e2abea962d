/*
 * Carries a remark name and its spelling; getSpell and setSpell read and write the spellName
 * field.
 */
package com.evberio.worker.entity.net;

/**
 * 此类用于好友进行备注名设置的回调
 */
public class RemarkCallbackInfo {

    private String remarkName ;

    /**
     * Under JavaBeans naming its property is spell, not spellName.
     */
    private String spellName ;

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getSpell() {
        return spellName;
    }

    public void setSpell(String spell) {
        this.spellName = spell;
    }
}
