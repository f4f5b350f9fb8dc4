package kd.ebg.note.common.framework.info;

import org.springframework.boot.actuate.info.Info;

/**
 * Lets a component add named details to a Spring Boot Info.Builder.
 */
public interface InfoContributor {

    /**
     * Contribute to the {@link Info}.
     *
     * @param builder the builder to enrich
     */
    void contribute(Info.Builder builder);

}
