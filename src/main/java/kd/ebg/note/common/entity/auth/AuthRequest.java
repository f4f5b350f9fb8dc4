/*
 * Request type that adds no members to EBBaseRequest, giving only a distinct type.
 */
package kd.ebg.note.common.entity.auth;

import kd.ebg.egf.common.entity.service.EBBaseRequest;

public class AuthRequest extends EBBaseRequest {
}
