/*
 * Wraps an UpdateTicketResponseMessage as the single child of the updateTicketResponse element.
 * Because of FIELD access, JAXB binds the private field itself rather than going through getReturn
 * or setReturn.
 */
package com.telravel.gss.peregrine.service.webservice.jaxws;

import com.telravel.gss.peregrine.persistence.jms.UpdateTicketResponseMessage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateTicketResponse", namespace = "http://webservice.service.peregrine.gss.telravel.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTicketResponse", namespace = "http://webservice.service.peregrine.gss.telravel.com/")
public class UpdateTicketResponse {

    /**
     * The child element is named return and is unqualified, since the empty namespace keeps it out
     * of the root's namespace. The underscore prefix avoids the Java keyword return.
     */
    @XmlElement(name = "return", namespace = "")
    private UpdateTicketResponseMessage _return;

    /**
     * 
     * @return
     *     returns UpdateTicketResponseMessage
     */
    public UpdateTicketResponseMessage getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(UpdateTicketResponseMessage _return) {
        this._return = _return;
    }

}
