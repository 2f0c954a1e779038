/*
 * Wraps an UpdateInteractionResponseMessage as the single child of the
 * updateInteractionTicketResponse element. Because of FIELD access, JAXB reads and writes the
 * private field directly, and the getter and setter expose the same value to Java callers.
 */
package com.telravel.gss.peregrine.service.webservice.jaxws;

import com.telravel.gss.peregrine.persistence.jms.UpdateInteractionResponseMessage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateInteractionTicketResponse", namespace = "http://webservice.service.peregrine.gss.telravel.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateInteractionTicketResponse", namespace = "http://webservice.service.peregrine.gss.telravel.com/")
public class UpdateInteractionTicketResponse {

    /**
     * The child element is named return and is unqualified, since the empty namespace overrides
     * the root's service namespace. The leading underscore is needed because return is a Java
     * keyword.
     */
    @XmlElement(name = "return", namespace = "")
    private UpdateInteractionResponseMessage _return;

    /**
     * 
     * @return
     *     returns UpdateInteractionResponseMessage
     */
    public UpdateInteractionResponseMessage getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(UpdateInteractionResponseMessage _return) {
        this._return = _return;
    }

}
