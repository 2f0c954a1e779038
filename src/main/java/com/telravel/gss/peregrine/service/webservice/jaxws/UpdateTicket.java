/*
 * Wraps an UpdateTicketRequestMessage as the only child of the updateTicket element. Because of
 * FIELD access, JAXB fills the private field directly when unmarshalling, while the accessors
 * serve Java code.
 */
package com.telravel.gss.peregrine.service.webservice.jaxws;

import com.telravel.gss.peregrine.persistence.jms.UpdateTicketRequestMessage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateTicket", namespace = "http://webservice.service.peregrine.gss.telravel.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTicket", namespace = "http://webservice.service.peregrine.gss.telravel.com/")
public class UpdateTicket {

    /**
     * The child element is named request and is unqualified, because the empty namespace overrides
     * the service namespace on the root. A null value leaves the element out when marshalling.
     */
    @XmlElement(name = "request", namespace = "")
    private UpdateTicketRequestMessage request;

    /**
     * 
     * @return
     *     returns UpdateTicketRequestMessage
     */
    public UpdateTicketRequestMessage getRequest() {
        return this.request;
    }

    /**
     * 
     * @param request
     *     the value for the request property
     */
    public void setRequest(UpdateTicketRequestMessage request) {
        this.request = request;
    }

}
