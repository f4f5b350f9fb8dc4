/*
 * Mutable holder describing one atomic business: the service-description interface it belongs to,
 * a business name, a sub-business name and a description. Instances come either from the setters
 * or from the nested Builder, whose build step copies its four fields into a fresh object.
 */
package kd.ebg.note.common.framework.frame;

import kd.ebg.egf.common.framework.bank.api.IBankServiceDesc;

public class AtomicBizMeta {
    /**
     * 原子接口
     */
    private Class<? extends IBankServiceDesc> bizInterface;
    private String bizName;
    private String subBizName;

    private String bizDesc;

    public Class<? extends IBankServiceDesc> getBizInterface() {
        return bizInterface;
    }

    public void setBizInterface(Class<? extends IBankServiceDesc> bizInterface) {
        this.bizInterface = bizInterface;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getSubBizName() {
        return subBizName;
    }

    public void setSubBizName(String subBizName) {
        this.subBizName = subBizName;
    }

    public String getBizDesc() {
        return bizDesc;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc;
    }

    /**************建造器模式**********************************************/
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fluent builder; each setter returns the same builder, so calls chain in any order, and
     * fields left unset stay null in the result.
     */
    public static class Builder {
        /**
         * Package-private fields, so code in the same package can read or set them without the
         * fluent methods.
         */
        Class<? extends IBankServiceDesc> bizInterface;
        String bizName;
        String subBizName;
        String bizDesc;

        public Builder bizInterface(Class<? extends IBankServiceDesc> bizInterface) {
            this.bizInterface = bizInterface;
            return this;
        }

        public Builder bizName(String bizName) {
            this.bizName = bizName;
            return this;
        }

        public Builder subBizName(String subBizName) {
            this.subBizName = subBizName;
            return this;
        }

        public Builder bizDesc(String bizDesc) {
            this.bizDesc = bizDesc;
            return this;
        }

        /**
         * Creates a new instance on every call, so one builder can produce several metas; later
         * builder changes do not touch objects already built.
         */
        public AtomicBizMeta build() {
            AtomicBizMeta atomicBizMeta = new AtomicBizMeta();
            atomicBizMeta.setBizInterface(this.bizInterface);
            atomicBizMeta.setBizDesc(this.bizDesc);
            atomicBizMeta.setBizName(this.bizName);
            atomicBizMeta.setSubBizName(this.subBizName);
            return atomicBizMeta;
        }
    }
}
