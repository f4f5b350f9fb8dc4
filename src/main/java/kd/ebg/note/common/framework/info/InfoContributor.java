package kd.ebg.note.common.framework.info;

public interface InfoContributor {

    /**
     * Contribute to the {@link Info}.
     *
     * @param builder the builder to enrich
     */
    void contribute(Info.Builder builder);

}
