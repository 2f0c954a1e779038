/*
 * Declares, as abstract methods only, every storage operation a concrete persistence back end must
 * provide. This covers incident, interaction and ticket requests and their historical copies, rule
 * sets, storm state, buffered and spooled records, captured HTTP traffic, user records and queued
 * asynchronous requests. Callers get a record from a new/create factory or a select/find lookup,
 * change it, and pass it back to insertOrUpdate; that method and delete report their outcome as a
 * boolean. The historical writers are protected, so only subclasses and classes in this package
 * can store a historical copy directly. The only state is a static logger set up once during class
 * initialization.
 */
package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * AbstractFinder.java
 *
 * Purpose: Declares the finder operations of a persistence framework.
 *
 */
public abstract class AbstractFinder {

    /**
     * Private, so subclasses cannot reach this logger and need their own. It is assigned only by
     * the static block below, which finishes before any subclass is initialized and so before any
     * instance exists.
     */
    private static Logger _log = null;
    static {
        // Runs once, when the class is first initialized, which happens before any subclass is
        // initialized. If this block threw, every implementation of the class would become
        // unusable, so both catches fall back to another logger instead of letting the failure
        // propagate.
        try {
            // The helper's logger is used as returned, and no class name is passed to it. The
            // fallbacks below instead create a logger named after this class, so the logger's name
            // depends on which branch ran.
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError e) {
            // Reached when the WebLogic helper class cannot be linked, for example when running
            // outside that server. NoClassDefFoundError is an Error, not an Exception, so the
            // second catch would not see it and it needs this catch of its own.
            _log = Logger.getLogger(AbstractFinder.class);
            // The message embeds the class and the cause's message. Formatting a Class with %s
            // uses its toString, so the text reads "Could not instantiate Weblogic log for class
            // com.telravel.gss.peregrine.persistence.AbstractFinder: " followed by the cause. If
            // getMessage() returns null, String.format prints the word null and the warning is
            // still written.
            _log.warn( 
                String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    AbstractFinder.class,
                e.getMessage()));
        } catch (Exception e) { 
            // Applies the same fallback to any checked or unchecked exception thrown while
            // obtaining the helper's logger. Errors other than NoClassDefFoundError are not caught
            // here, so they would still abort class initialization.
            _log = Logger.getLogger(AbstractFinder.class);
            // The wording matches the first branch, so the two failure kinds are told apart in the
            // log only by the embedded cause message.
            _log.warn( 
                String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    AbstractFinder.class,
                e.getMessage()));
        }
    }

	/**
	 * For incident requests.
	 *
	 */
	public abstract List<ICreateIncidentRequest> selectAllCreateIncidentRequests();
	/**
	 * Factory for a blank create-incident request. It takes no id or data, so the instance holds
	 * nothing from the caller until it is filled in and passed to an insertOrUpdate method.
	 */
	public abstract ICreateIncidentRequest newCreateIncidentRequest();
	/**
	 * Looks up one request by its String id. The signature declares no checked exception, so an
	 * implementation must report an unknown id through the returned reference or an unchecked
	 * exception.
	 */
	public abstract ICreateIncidentRequest selectCreateIncidentRequest(String id);
	/**
	 * One method covers both insert and update, so the caller need not know whether the record is
	 * already stored. The result comes back as a boolean, and an implementation cannot throw
	 * checked exceptions because this abstract signature declares none.
	 */
	public abstract boolean insertOrUpdateCreateIncidentRequest(ICreateIncidentRequest createIncidentRequest);
	/**
	 * Overload with a historize flag. The one-argument form above has no flag, so how it compares
	 * to either flag value is left to the implementation. The protected
	 * insertOrUpdateCreateIncidentRequestHistorical further down takes the same record type, so
	 * the same object could be stored there as well.
	 */
	public abstract boolean insertOrUpdateCreateIncidentRequest(ICreateIncidentRequest createIncidentRequest, boolean historize);
	/**
	 * Deletes by passing the whole record rather than its id. A caller holding only an id
	 * therefore needs a record object first, for example one returned by
	 * selectCreateIncidentRequest.
	 */
	public abstract boolean deleteCreateIncidentRequest(ICreateIncidentRequest createIncidentRequest);
	/**
	 * Takes no arguments, so the implementation alone decides which stored requests count as
	 * failed. The caller cannot narrow the result by date or id.
	 */
	public abstract List<ICreateIncidentRequest> findAllFailedCreateIncidentRequests();
	/**
	 * Date-bounded finders come in pairs: a one-argument form, and a two-argument form whose
	 * boolean is named until. A caller that must control how the boundary date is treated has to
	 * use the two-argument form, because the one-argument form leaves that to the implementation.
	 */
	public abstract List<ICreateIncidentRequest> findAllCreateIncidentRequestsBeforeDate(Calendar calendar);
	public abstract List<ICreateIncidentRequest> findAllCreateIncidentRequestsBeforeDate(Calendar calendar, boolean until);
	/**
	 * Takes the same arguments as the matching finder but returns an int instead of the records. A
	 * caller that needs only a size can use this instead of receiving the list. The int return
	 * type caps the reported count at Integer.MAX_VALUE.
	 */
	public abstract int countCreateIncidentRequestsBeforeDate(Calendar calendar);
	public abstract int countCreateIncidentRequestsBeforeDate(Calendar calendar, boolean until);
	/**
	 * After-date finders and counts pair up the same way as the before-date ones, with the boolean
	 * here named since.
	 */
	public abstract List<ICreateIncidentRequest> findAllCreateIncidentRequestsAfterDate(Calendar calendar);
	public abstract List<ICreateIncidentRequest> findAllCreateIncidentRequestsAfterDate(Calendar calendar, boolean since);
	public abstract int countCreateIncidentRequestsAfterDate(Calendar calendar);
	public abstract int countCreateIncidentRequestsAfterDate(Calendar calendar, boolean since);
	/**
	 * Takes two Calendars, and nothing in the signature says which one must be the earlier. On the
	 * three-argument overload the flag is named historize rather than until or since.
	 */
	public abstract List<ICreateIncidentRequest> findAllCreateIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<ICreateIncidentRequest> findAllCreateIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	public abstract int countCreateIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract int countCreateIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Grouped counts return a raw List, so the signature does not fix the element type. Callers
	 * must cast each element to whatever the implementation puts there. Among the request kinds,
	 * only create requests have these grouped counts.
	 */
	public abstract List countCreateIncidentRequestsBeforeDateByGroup(Calendar calendar);
	public abstract List countCreateIncidentRequestsAfterDateByGroup(Calendar calendar);
	public abstract List countCreateIncidentRequestsBetweenDatesByGroup(Calendar calendar1, Calendar calendar2);
	/**
	 * Close requests repeat the create-request operations with ICloseIncidentRequest in place of
	 * ICreateIncidentRequest, minus the grouped counts.
	 */
	public abstract List<ICloseIncidentRequest> selectAllCloseIncidentRequests();
	public abstract ICloseIncidentRequest newCloseIncidentRequest();
	public abstract ICloseIncidentRequest selectCloseIncidentRequest(String id);
	/**
	 * Same single-call insert-or-update contract as for create requests, with its own historize
	 * overload on the next line.
	 */
	public abstract boolean insertOrUpdateCloseIncidentRequest(ICloseIncidentRequest closeIncidentRequest);
	public abstract boolean insertOrUpdateCloseIncidentRequest(ICloseIncidentRequest closeIncidentRequest, boolean historize);
	public abstract boolean deleteCloseIncidentRequest(ICloseIncidentRequest closeIncidentRequest);
	/**
	 * Failed close requests are found separately from failed create requests, so a caller scanning
	 * for all failures must call each kind's finder.
	 */
	public abstract List<ICloseIncidentRequest> findAllFailedCloseIncidentRequests();
	public abstract List<ICloseIncidentRequest> findAllCloseIncidentRequestsBeforeDate(Calendar calendar);
	public abstract List<ICloseIncidentRequest> findAllCloseIncidentRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract int countCloseIncidentRequestsBeforeDate(Calendar calendar);
	public abstract int countCloseIncidentRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<ICloseIncidentRequest> findAllCloseIncidentRequestsAfterDate(Calendar calendar);
	public abstract List<ICloseIncidentRequest> findAllCloseIncidentRequestsAfterDate(Calendar calendar, boolean since);
	public abstract int countCloseIncidentRequestsAfterDate(Calendar calendar);
	public abstract int countCloseIncidentRequestsAfterDate(Calendar calendar, boolean since);
	/**
	 * Between-dates queries for close requests, with the same unstated ordering of the two
	 * Calendars.
	 */
	public abstract List<ICloseIncidentRequest> findAllCloseIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<ICloseIncidentRequest> findAllCloseIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	public abstract int countCloseIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract int countCloseIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Update requests carry the same set of operations as close requests, typed to
	 * IUpdateIncidentRequest.
	 */
	public abstract List<IUpdateIncidentRequest> selectAllUpdateIncidentRequests();
	public abstract IUpdateIncidentRequest newUpdateIncidentRequest();
	public abstract IUpdateIncidentRequest selectUpdateIncidentRequest(String id);
	public abstract boolean insertOrUpdateUpdateIncidentRequest(IUpdateIncidentRequest updateIncidentRequest);
	public abstract boolean insertOrUpdateUpdateIncidentRequest(IUpdateIncidentRequest updateIncidentRequest, boolean historize);
	public abstract boolean deleteUpdateIncidentRequest(IUpdateIncidentRequest updateIncidentRequest);
	/**
	 * Like the other failed finders, this takes no argument and leaves the meaning of failed to
	 * the implementation.
	 */
	public abstract List<IUpdateIncidentRequest> findAllFailedUpdateIncidentRequests();
	public abstract List<IUpdateIncidentRequest> findAllUpdateIncidentRequestsBeforeDate(Calendar calendar);
	public abstract List<IUpdateIncidentRequest> findAllUpdateIncidentRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract int countUpdateIncidentRequestsBeforeDate(Calendar calendar);
	public abstract int countUpdateIncidentRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<IUpdateIncidentRequest> findAllUpdateIncidentRequestsAfterDate(Calendar calendar);
	public abstract List<IUpdateIncidentRequest> findAllUpdateIncidentRequestsAfterDate(Calendar calendar, boolean since);
	public abstract int countUpdateIncidentRequestsAfterDate(Calendar calendar);
	public abstract int countUpdateIncidentRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<IUpdateIncidentRequest> findAllUpdateIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<IUpdateIncidentRequest> findAllUpdateIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	public abstract int countUpdateIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract int countUpdateIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Retrieve requests have only a list, a factory, a lookup, a single-argument write and a
	 * delete. They have no historize overload, no failed-request finder and no date-bounded query.
	 */
	public abstract List<IRetrieveIncidentRequest> selectAllRetrieveIncidentRequests();
	public abstract IRetrieveIncidentRequest newRetrieveIncidentRequest();
	public abstract IRetrieveIncidentRequest selectRetrieveIncidentRequest(String id);
	public abstract boolean insertOrUpdateRetrieveIncidentRequest(IRetrieveIncidentRequest retrieveIncidentRequest);
	/**
	 * Deletes by record object, matching the other request kinds.
	 */
	public abstract boolean deleteRetrieveIncidentRequest(IRetrieveIncidentRequest retrieveIncidentRequest);
	/**
	 * Historical records share the interface types of the live ones, so a historical create
	 * request is also an ICreateIncidentRequest. The type alone does not tell a caller which store
	 * an object came from.
	 */
	public abstract List<ICreateIncidentRequest> selectAllCreateIncidentRequestHistoricals();
	/**
	 * Returns the live request type, so the historical instance can be passed to either the live
	 * or the historical writer without conversion.
	 */
	public abstract ICreateIncidentRequest newCreateIncidentRequestHistorical();
	/**
	 * A separate lookup from selectCreateIncidentRequest, so the caller chooses which store to
	 * query by choosing the method.
	 */
	public abstract ICreateIncidentRequest selectCreateIncidentRequestHistorical(String id);
	/**
	 * Protected, so code outside this package and class hierarchy cannot write a historical record
	 * directly. The only public input that mentions history is the historize flag on the public
	 * write methods.
	 */
	protected abstract boolean insertOrUpdateCreateIncidentRequestHistorical(ICreateIncidentRequest createIncidentRequest);
	/**
	 * Historical finders have before, after and between forms with the same flag pairs as the live
	 * ones. There are no historical count methods and no historical failed-request finder.
	 */
	public abstract List<ICreateIncidentRequest> findAllHistoricalCreateIncidentRequestsBeforeDate(Calendar calendar);
	public abstract List<ICreateIncidentRequest> findAllHistoricalCreateIncidentRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<ICreateIncidentRequest> findAllHistoricalCreateIncidentRequestsAfterDate(Calendar calendar);
	public abstract List<ICreateIncidentRequest> findAllHistoricalCreateIncidentRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<ICreateIncidentRequest> findAllHistoricalCreateIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	/**
	 * The flag on the historical between-dates overload is named historize, as on the live one,
	 * even though these queries already target historical records.
	 */
	public abstract List<ICreateIncidentRequest> findAllHistoricalCreateIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Close requests get the same historical list, factory, lookup, protected writer and date
	 * finders.
	 */
	public abstract List<ICloseIncidentRequest> selectAllCloseIncidentRequestHistoricals();
	public abstract ICloseIncidentRequest newCloseIncidentRequestHistorical();
	public abstract ICloseIncidentRequest selectCloseIncidentRequestHistorical(String id);
	/**
	 * Protected like the other historical writers, so callers outside the package and hierarchy
	 * cannot reach it.
	 */
	protected abstract boolean insertOrUpdateCloseIncidentRequestHistorical(ICloseIncidentRequest closeIncidentRequest);
	public abstract List<ICloseIncidentRequest> findAllHistoricalCloseIncidentRequestsBeforeDate(Calendar calendar);
	public abstract List<ICloseIncidentRequest> findAllHistoricalCloseIncidentRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<ICloseIncidentRequest> findAllHistoricalCloseIncidentRequestsAfterDate(Calendar calendar);
	public abstract List<ICloseIncidentRequest> findAllHistoricalCloseIncidentRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<ICloseIncidentRequest> findAllHistoricalCloseIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<ICloseIncidentRequest> findAllHistoricalCloseIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Update requests repeat the historical set once more, typed to IUpdateIncidentRequest.
	 */
	public abstract List<IUpdateIncidentRequest> selectAllUpdateIncidentRequestHistoricals();
	public abstract IUpdateIncidentRequest newUpdateIncidentRequestHistorical();
	public abstract IUpdateIncidentRequest selectUpdateIncidentRequestHistorical(String id);
	protected abstract boolean insertOrUpdateUpdateIncidentRequestHistorical(IUpdateIncidentRequest updateIncidentRequest);
	public abstract List<IUpdateIncidentRequest> findAllHistoricalUpdateIncidentRequestsBeforeDate(Calendar calendar);
	public abstract List<IUpdateIncidentRequest> findAllHistoricalUpdateIncidentRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<IUpdateIncidentRequest> findAllHistoricalUpdateIncidentRequestsAfterDate(Calendar calendar);
	public abstract List<IUpdateIncidentRequest> findAllHistoricalUpdateIncidentRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<IUpdateIncidentRequest> findAllHistoricalUpdateIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<IUpdateIncidentRequest> findAllHistoricalUpdateIncidentRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Retrieve requests also have a historical list, factory, lookup and protected writer,
	 * although their live side has no historize overload. No historical date finders are declared
	 * for them.
	 */
	public abstract List<IRetrieveIncidentRequest> selectAllRetrieveIncidentRequestHistoricals();
	public abstract IRetrieveIncidentRequest newRetrieveIncidentRequestHistorical();
	public abstract IRetrieveIncidentRequest selectRetrieveIncidentRequestHistorical(String id);
	/**
	 * The protected historical writer for retrieve requests takes the live
	 * IRetrieveIncidentRequest type, like every other historical writer here.
	 */
	protected abstract boolean insertOrUpdateRetrieveIncidentRequestHistorical(IRetrieveIncidentRequest retrieveIncidentRequest);



	/**
	 * For interaction requests.
	 *
	 */
	public abstract List<ICreateInteractionRequest> selectAllCreateInteractionRequests();
	/**
	 * Interaction requests repeat the incident-request contract member for member, with
	 * interaction types in place of incident types. That includes the same write overloads, the
	 * failed finder, the date-bounded finds and counts, and grouped counts for create requests
	 * only.
	 */
	public abstract ICreateInteractionRequest newCreateInteractionRequest();
	public abstract ICreateInteractionRequest selectCreateInteractionRequest(String id);
	/**
	 * Single-call insert or update for interactions. The boolean result is the only failure signal
	 * the signature allows.
	 */
	public abstract boolean insertOrUpdateCreateInteractionRequest(ICreateInteractionRequest createInteractionRequest);
	public abstract boolean insertOrUpdateCreateInteractionRequest(ICreateInteractionRequest createInteractionRequest, boolean historize);
	public abstract boolean deleteCreateInteractionRequest(ICreateInteractionRequest createInteractionRequest);
	/**
	 * Takes no arguments, so what counts as failed is up to the implementation.
	 */
	public abstract List<ICreateInteractionRequest> findAllFailedCreateInteractionRequests();
	public abstract List<ICreateInteractionRequest> findAllCreateInteractionRequestsBeforeDate(Calendar calendar);
	public abstract List<ICreateInteractionRequest> findAllCreateInteractionRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract int countCreateInteractionRequestsBeforeDate(Calendar calendar);
	public abstract int countCreateInteractionRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<ICreateInteractionRequest> findAllCreateInteractionRequestsAfterDate(Calendar calendar);
	public abstract List<ICreateInteractionRequest> findAllCreateInteractionRequestsAfterDate(Calendar calendar, boolean since);
	public abstract int countCreateInteractionRequestsAfterDate(Calendar calendar);
	public abstract int countCreateInteractionRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<ICreateInteractionRequest> findAllCreateInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<ICreateInteractionRequest> findAllCreateInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	public abstract int countCreateInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract int countCreateInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Returns a raw List like the incident grouped counts, so callers must cast its elements.
	 */
	public abstract List countCreateInteractionRequestsBeforeDateByGroup(Calendar calendar);
	public abstract List countCreateInteractionRequestsAfterDateByGroup(Calendar calendar);
	public abstract List countCreateInteractionRequestsBetweenDatesByGroup(Calendar calendar1, Calendar calendar2);
	/**
	 * Close interaction requests lack the grouped counts, as on the incident side.
	 */
	public abstract List<ICloseInteractionRequest> selectAllCloseInteractionRequests();
	public abstract ICloseInteractionRequest newCloseInteractionRequest();
	public abstract ICloseInteractionRequest selectCloseInteractionRequest(String id);
	public abstract boolean insertOrUpdateCloseInteractionRequest(ICloseInteractionRequest closeInteractionRequest);
	public abstract boolean insertOrUpdateCloseInteractionRequest(ICloseInteractionRequest closeInteractionRequest, boolean historize);
	public abstract boolean deleteCloseInteractionRequest(ICloseInteractionRequest closeInteractionRequest);
	public abstract List<ICloseInteractionRequest> findAllFailedCloseInteractionRequests();
	public abstract List<ICloseInteractionRequest> findAllCloseInteractionRequestsBeforeDate(Calendar calendar);
	public abstract List<ICloseInteractionRequest> findAllCloseInteractionRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract int countCloseInteractionRequestsBeforeDate(Calendar calendar);
	public abstract int countCloseInteractionRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<ICloseInteractionRequest> findAllCloseInteractionRequestsAfterDate(Calendar calendar);
	public abstract List<ICloseInteractionRequest> findAllCloseInteractionRequestsAfterDate(Calendar calendar, boolean since);
	public abstract int countCloseInteractionRequestsAfterDate(Calendar calendar);
	public abstract int countCloseInteractionRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<ICloseInteractionRequest> findAllCloseInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<ICloseInteractionRequest> findAllCloseInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	public abstract int countCloseInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract int countCloseInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Update interaction requests mirror the close ones.
	 */
	public abstract List<IUpdateInteractionRequest> selectAllUpdateInteractionRequests();
	public abstract IUpdateInteractionRequest newUpdateInteractionRequest();
	public abstract IUpdateInteractionRequest selectUpdateInteractionRequest(String id);
	public abstract boolean insertOrUpdateUpdateInteractionRequest(IUpdateInteractionRequest updateInteractionRequest);
	public abstract boolean insertOrUpdateUpdateInteractionRequest(IUpdateInteractionRequest updateInteractionRequest, boolean historize);
	public abstract boolean deleteUpdateInteractionRequest(IUpdateInteractionRequest updateInteractionRequest);
	public abstract List<IUpdateInteractionRequest> findAllFailedUpdateInteractionRequests();
	public abstract List<IUpdateInteractionRequest> findAllUpdateInteractionRequestsBeforeDate(Calendar calendar);
	public abstract List<IUpdateInteractionRequest> findAllUpdateInteractionRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract int countUpdateInteractionRequestsBeforeDate(Calendar calendar);
	public abstract int countUpdateInteractionRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<IUpdateInteractionRequest> findAllUpdateInteractionRequestsAfterDate(Calendar calendar);
	public abstract List<IUpdateInteractionRequest> findAllUpdateInteractionRequestsAfterDate(Calendar calendar, boolean since);
	public abstract int countUpdateInteractionRequestsAfterDate(Calendar calendar);
	public abstract int countUpdateInteractionRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<IUpdateInteractionRequest> findAllUpdateInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<IUpdateInteractionRequest> findAllUpdateInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	public abstract int countUpdateInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract int countUpdateInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Retrieve interaction requests have no historize overload, failed finder or date query.
	 */
	public abstract List<IRetrieveInteractionRequest> selectAllRetrieveInteractionRequests();
	public abstract IRetrieveInteractionRequest newRetrieveInteractionRequest();
	public abstract IRetrieveInteractionRequest selectRetrieveInteractionRequest(String id);
	public abstract boolean insertOrUpdateRetrieveInteractionRequest(IRetrieveInteractionRequest retrieveInteractionRequest);
	public abstract boolean deleteRetrieveInteractionRequest(IRetrieveInteractionRequest retrieveInteractionRequest);
	/**
	 * Historical interaction records reuse the live interaction interfaces, so the type does not
	 * show the store.
	 */
	public abstract List<ICreateInteractionRequest> selectAllCreateInteractionRequestHistoricals();
	public abstract ICreateInteractionRequest newCreateInteractionRequestHistorical();
	public abstract ICreateInteractionRequest selectCreateInteractionRequestHistorical(String id);
	/**
	 * Protected, so outside callers cannot write historical interaction records directly.
	 */
	protected abstract boolean insertOrUpdateCreateInteractionRequestHistorical(ICreateInteractionRequest createInteractionRequest);
	public abstract List<ICreateInteractionRequest> findAllHistoricalCreateInteractionRequestsBeforeDate(Calendar calendar);
	public abstract List<ICreateInteractionRequest> findAllHistoricalCreateInteractionRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<ICreateInteractionRequest> findAllHistoricalCreateInteractionRequestsAfterDate(Calendar calendar);
	public abstract List<ICreateInteractionRequest> findAllHistoricalCreateInteractionRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<ICreateInteractionRequest> findAllHistoricalCreateInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<ICreateInteractionRequest> findAllHistoricalCreateInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Close interaction history repeats the historical pattern, with no count methods.
	 */
	public abstract List<ICloseInteractionRequest> selectAllCloseInteractionRequestHistoricals();
	public abstract ICloseInteractionRequest newCloseInteractionRequestHistorical();
	public abstract ICloseInteractionRequest selectCloseInteractionRequestHistorical(String id);
	protected abstract boolean insertOrUpdateCloseInteractionRequestHistorical(ICloseInteractionRequest closeInteractionRequest);
	public abstract List<ICloseInteractionRequest> findAllHistoricalCloseInteractionRequestsBeforeDate(Calendar calendar);
	public abstract List<ICloseInteractionRequest> findAllHistoricalCloseInteractionRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<ICloseInteractionRequest> findAllHistoricalCloseInteractionRequestsAfterDate(Calendar calendar);
	public abstract List<ICloseInteractionRequest> findAllHistoricalCloseInteractionRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<ICloseInteractionRequest> findAllHistoricalCloseInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<ICloseInteractionRequest> findAllHistoricalCloseInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Update interaction history, with before, after and between finders but no counts.
	 */
	public abstract List<IUpdateInteractionRequest> selectAllUpdateInteractionRequestHistoricals();
	public abstract IUpdateInteractionRequest newUpdateInteractionRequestHistorical();
	public abstract IUpdateInteractionRequest selectUpdateInteractionRequestHistorical(String id);
	protected abstract boolean insertOrUpdateUpdateInteractionRequestHistorical(IUpdateInteractionRequest updateInteractionRequest);
	public abstract List<IUpdateInteractionRequest> findAllHistoricalUpdateInteractionRequestsBeforeDate(Calendar calendar);
	public abstract List<IUpdateInteractionRequest> findAllHistoricalUpdateInteractionRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<IUpdateInteractionRequest> findAllHistoricalUpdateInteractionRequestsAfterDate(Calendar calendar);
	public abstract List<IUpdateInteractionRequest> findAllHistoricalUpdateInteractionRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<IUpdateInteractionRequest> findAllHistoricalUpdateInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<IUpdateInteractionRequest> findAllHistoricalUpdateInteractionRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Retrieve interaction history has no date finders.
	 */
	public abstract List<IRetrieveInteractionRequest> selectAllRetrieveInteractionRequestHistoricals();
	public abstract IRetrieveInteractionRequest newRetrieveInteractionRequestHistorical();
	public abstract IRetrieveInteractionRequest selectRetrieveInteractionRequestHistorical(String id);
	protected abstract boolean insertOrUpdateRetrieveInteractionRequestHistorical(IRetrieveInteractionRequest retrieveInteractionRequest);



	/**
	 * For ticket requests.
	 *
	 */
	public abstract List<ICreateTicketRequest> selectAllCreateTicketRequests();
	/**
	 * Ticket requests repeat the same contract a third time with ticket types. Every method in
	 * this class is abstract, so a back end must implement all three request families even if it
	 * stores them the same way.
	 */
	public abstract ICreateTicketRequest newCreateTicketRequest();
	public abstract ICreateTicketRequest selectCreateTicketRequest(String id);
	/**
	 * Insert or update for ticket requests, reporting only a boolean.
	 */
	public abstract boolean insertOrUpdateCreateTicketRequest(ICreateTicketRequest createTicketRequest);
	public abstract boolean insertOrUpdateCreateTicketRequest(ICreateTicketRequest createTicketRequest, boolean historize);
	public abstract boolean deleteCreateTicketRequest(ICreateTicketRequest createTicketRequest);
	/**
	 * Failed ticket creates are found without arguments, like the other failed finders.
	 */
	public abstract List<ICreateTicketRequest> findAllFailedCreateTicketRequests();
	public abstract List<ICreateTicketRequest> findAllCreateTicketRequestsBeforeDate(Calendar calendar);
	public abstract List<ICreateTicketRequest> findAllCreateTicketRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract int countCreateTicketRequestsBeforeDate(Calendar calendar);
	public abstract int countCreateTicketRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<ICreateTicketRequest> findAllCreateTicketRequestsAfterDate(Calendar calendar);
	public abstract List<ICreateTicketRequest> findAllCreateTicketRequestsAfterDate(Calendar calendar, boolean since);
	public abstract int countCreateTicketRequestsAfterDate(Calendar calendar);
	public abstract int countCreateTicketRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<ICreateTicketRequest> findAllCreateTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<ICreateTicketRequest> findAllCreateTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	public abstract int countCreateTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract int countCreateTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Grouped counts again appear only for the create kind and return a raw List.
	 */
	public abstract List countCreateTicketRequestsBeforeDateByGroup(Calendar calendar);
	public abstract List countCreateTicketRequestsAfterDateByGroup(Calendar calendar);
	public abstract List countCreateTicketRequestsBetweenDatesByGroup(Calendar calendar1, Calendar calendar2);
	/**
	 * Close ticket requests repeat the close contract without grouped counts.
	 */
	public abstract List<ICloseTicketRequest> selectAllCloseTicketRequests();
	public abstract ICloseTicketRequest newCloseTicketRequest();
	public abstract ICloseTicketRequest selectCloseTicketRequest(String id);
	public abstract boolean insertOrUpdateCloseTicketRequest(ICloseTicketRequest closeTicketRequest);
	public abstract boolean insertOrUpdateCloseTicketRequest(ICloseTicketRequest closeTicketRequest, boolean historize);
	public abstract boolean deleteCloseTicketRequest(ICloseTicketRequest closeTicketRequest);
	public abstract List<ICloseTicketRequest> findAllFailedCloseTicketRequests();
	public abstract List<ICloseTicketRequest> findAllCloseTicketRequestsBeforeDate(Calendar calendar);
	public abstract List<ICloseTicketRequest> findAllCloseTicketRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract int countCloseTicketRequestsBeforeDate(Calendar calendar);
	public abstract int countCloseTicketRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<ICloseTicketRequest> findAllCloseTicketRequestsAfterDate(Calendar calendar);
	public abstract List<ICloseTicketRequest> findAllCloseTicketRequestsAfterDate(Calendar calendar, boolean since);
	public abstract int countCloseTicketRequestsAfterDate(Calendar calendar);
	public abstract int countCloseTicketRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<ICloseTicketRequest> findAllCloseTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<ICloseTicketRequest> findAllCloseTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	public abstract int countCloseTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract int countCloseTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Update ticket requests repeat the update contract.
	 */
	public abstract List<IUpdateTicketRequest> selectAllUpdateTicketRequests();
	public abstract IUpdateTicketRequest newUpdateTicketRequest();
	public abstract IUpdateTicketRequest selectUpdateTicketRequest(String id);
	public abstract boolean insertOrUpdateUpdateTicketRequest(IUpdateTicketRequest updateTicketRequest);
	public abstract boolean insertOrUpdateUpdateTicketRequest(IUpdateTicketRequest updateTicketRequest, boolean historize);
	public abstract boolean deleteUpdateTicketRequest(IUpdateTicketRequest updateTicketRequest);
	public abstract List<IUpdateTicketRequest> findAllFailedUpdateTicketRequests();
	public abstract List<IUpdateTicketRequest> findAllUpdateTicketRequestsBeforeDate(Calendar calendar);
	public abstract List<IUpdateTicketRequest> findAllUpdateTicketRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract int countUpdateTicketRequestsBeforeDate(Calendar calendar);
	public abstract int countUpdateTicketRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<IUpdateTicketRequest> findAllUpdateTicketRequestsAfterDate(Calendar calendar);
	public abstract List<IUpdateTicketRequest> findAllUpdateTicketRequestsAfterDate(Calendar calendar, boolean since);
	public abstract int countUpdateTicketRequestsAfterDate(Calendar calendar);
	public abstract int countUpdateTicketRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<IUpdateTicketRequest> findAllUpdateTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<IUpdateTicketRequest> findAllUpdateTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	public abstract int countUpdateTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract int countUpdateTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Retrieve ticket requests have only list, factory, lookup, single write and delete.
	 */
	public abstract List<IRetrieveTicketRequest> selectAllRetrieveTicketRequests();
	public abstract IRetrieveTicketRequest newRetrieveTicketRequest();
	public abstract IRetrieveTicketRequest selectRetrieveTicketRequest(String id);
	public abstract boolean insertOrUpdateRetrieveTicketRequest(IRetrieveTicketRequest retrieveTicketRequest);
	public abstract boolean deleteRetrieveTicketRequest(IRetrieveTicketRequest retrieveTicketRequest);
	/**
	 * Historical ticket records share the live ticket interfaces.
	 */
	public abstract List<ICreateTicketRequest> selectAllCreateTicketRequestHistoricals();
	public abstract ICreateTicketRequest newCreateTicketRequestHistorical();
	public abstract ICreateTicketRequest selectCreateTicketRequestHistorical(String id);
	/**
	 * Protected historical writer, reachable only from subclasses and this package.
	 */
	protected abstract boolean insertOrUpdateCreateTicketRequestHistorical(ICreateTicketRequest createTicketRequest);
	public abstract List<ICreateTicketRequest> findAllHistoricalCreateTicketRequestsBeforeDate(Calendar calendar);
	public abstract List<ICreateTicketRequest> findAllHistoricalCreateTicketRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<ICreateTicketRequest> findAllHistoricalCreateTicketRequestsAfterDate(Calendar calendar);
	public abstract List<ICreateTicketRequest> findAllHistoricalCreateTicketRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<ICreateTicketRequest> findAllHistoricalCreateTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<ICreateTicketRequest> findAllHistoricalCreateTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Close ticket history has finders but no counts.
	 */
	public abstract List<ICloseTicketRequest> selectAllCloseTicketRequestHistoricals();
	public abstract ICloseTicketRequest newCloseTicketRequestHistorical();
	public abstract ICloseTicketRequest selectCloseTicketRequestHistorical(String id);
	protected abstract boolean insertOrUpdateCloseTicketRequestHistorical(ICloseTicketRequest closeTicketRequest);
	public abstract List<ICloseTicketRequest> findAllHistoricalCloseTicketRequestsBeforeDate(Calendar calendar);
	public abstract List<ICloseTicketRequest> findAllHistoricalCloseTicketRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<ICloseTicketRequest> findAllHistoricalCloseTicketRequestsAfterDate(Calendar calendar);
	public abstract List<ICloseTicketRequest> findAllHistoricalCloseTicketRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<ICloseTicketRequest> findAllHistoricalCloseTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<ICloseTicketRequest> findAllHistoricalCloseTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Update ticket history has the same before, after and between finders.
	 */
	public abstract List<IUpdateTicketRequest> selectAllUpdateTicketRequestHistoricals();
	public abstract IUpdateTicketRequest newUpdateTicketRequestHistorical();
	public abstract IUpdateTicketRequest selectUpdateTicketRequestHistorical(String id);
	protected abstract boolean insertOrUpdateUpdateTicketRequestHistorical(IUpdateTicketRequest updateTicketRequest);
	public abstract List<IUpdateTicketRequest> findAllHistoricalUpdateTicketRequestsBeforeDate(Calendar calendar);
	public abstract List<IUpdateTicketRequest> findAllHistoricalUpdateTicketRequestsBeforeDate(Calendar calendar, boolean until);
	public abstract List<IUpdateTicketRequest> findAllHistoricalUpdateTicketRequestsAfterDate(Calendar calendar);
	public abstract List<IUpdateTicketRequest> findAllHistoricalUpdateTicketRequestsAfterDate(Calendar calendar, boolean since);
	public abstract List<IUpdateTicketRequest> findAllHistoricalUpdateTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	public abstract List<IUpdateTicketRequest> findAllHistoricalUpdateTicketRequestsBetweenDates(Calendar calendar1, Calendar calendar2, boolean historize);
	/**
	 * Retrieve ticket history offers list, factory, lookup and the protected writer only.
	 */
	public abstract List<IRetrieveTicketRequest> selectAllRetrieveTicketRequestHistoricals();
	public abstract IRetrieveTicketRequest newRetrieveTicketRequestHistorical();
	public abstract IRetrieveTicketRequest selectRetrieveTicketRequestHistorical(String id);
	protected abstract boolean insertOrUpdateRetrieveTicketRequestHistorical(IRetrieveTicketRequest retrieveTicketRequest);



	/**
	 * For FilterRuleSet.
	 *
	 */
	public abstract List<IFilterRuleSet> selectAllFilterRuleSets();
	/**
	 * Filter rule sets have a list, a factory, an id lookup, a write and a delete. They have no
	 * date queries and no historical copies.
	 */
	public abstract IFilterRuleSet newFilterRuleSet();
	public abstract IFilterRuleSet selectFilterRuleSet(String id);
	/**
	 * Looks up by an application name instead of an id and returns a single IFilterRuleSet. At
	 * most one rule set comes back per call, so if several stored ones matched, the implementation
	 * decides which is returned.
	 */
	public abstract IFilterRuleSet findFilterRuleSetForApplication(String application);
	/**
	 * Insert or update by whole object, with a boolean outcome.
	 */
	public abstract boolean insertOrUpdateFilterRuleSet(IFilterRuleSet filterRuleSet);
	public abstract boolean deleteFilterRuleSet(IFilterRuleSet filterRuleSet);



	/**
	 * For ThrottleRuleSet.
	 *
	 */
	public abstract List<IThrottleRuleSet> selectAllThrottleRuleSets();
	/**
	 * Throttle rule sets get the same minimal set of operations as filter rule sets, apart from
	 * the application lookup.
	 */
	public abstract IThrottleRuleSet newThrottleRuleSet();
	public abstract IThrottleRuleSet selectThrottleRuleSet(String id);
	/**
	 * ThrottleRuleSet has no per-application lookup, unlike FilterRuleSet and StormState.
	 */
	public abstract boolean insertOrUpdateThrottleRuleSet(IThrottleRuleSet throttleRuleSet);
	/**
	 * Deletes by record object, like deleteFilterRuleSet.
	 */
	public abstract boolean deleteThrottleRuleSet(IThrottleRuleSet throttleRuleSet);



	/**
	 * For StormState.
	 *
	 */
	public abstract List<IStormState> selectAllStormStates();
	/**
	 * Factory for a blank storm state. An existing state for an application is found with
	 * findApplicationStormState instead.
	 */
	public abstract IStormState newStormState();
	public abstract IStormState selectStormState(String id);
	/**
	 * Removes one storm state, passed as an object.
	 */
	public abstract boolean deleteStormState(IStormState stormState);
	/**
	 * Clears storm state in a single call that takes no argument to limit its scope, and reports
	 * the outcome as a boolean.
	 */
	public abstract boolean clearStormStates();
	/**
	 * Takes an application name and an int amount rather than an IStormState, so the caller does
	 * not need to fetch the record first. The signature does not exclude zero or negative amounts.
	 */
	public abstract boolean incrementStormState(String application, int increment);
	/**
	 * Full-object write, for callers that already hold an IStormState.
	 */
	public abstract boolean insertOrUpdateStormState(IStormState stormState);
	/**
	 * Returns one storm state for the given application name. The same name is the key used by
	 * incrementStormState.
	 */
	public abstract IStormState findApplicationStormState(String application);



	/**
	 * For RequestBufferRecord.
	 *
	 */
	public abstract List<IRequestBufferRecord> selectAllRequestBufferRecords();
	/**
	 * Factory for a blank buffer record.
	 */
	public abstract IRequestBufferRecord newRequestBufferRecord();
	/**
	 * Looks up a buffered record by its String id.
	 */
	public abstract IRequestBufferRecord selectRequestBufferRecord(String id);
	/**
	 * Takes no arguments and returns a single record, so the implementation decides which record
	 * is next and what makes it available.
	 */
	public abstract IRequestBufferRecord selectNextAvailableRecord();
	/**
	 * Deletes by String id, unlike every other delete method in this class, which all take the
	 * record object.
	 */
	public abstract boolean deleteRequestBufferRecord(String id);
	/**
	 * Insert or update for buffer records, with a boolean outcome.
	 */
	public abstract boolean insertOrUpdateRequestBufferRecord(IRequestBufferRecord requestBufferRecord);



	/**
	 * For SpoolRecord.
	 *
	 */
	public abstract List<ISpoolRecord> selectAllSpoolRecords();
	/**
	 * Spool records have a list, a factory, a lookup and a write. No delete method is declared for
	 * them.
	 */
	public abstract ISpoolRecord newSpoolRecord();
	public abstract ISpoolRecord selectSpoolRecord(String id);
	/**
	 * Single write path for spool records.
	 */
	public abstract boolean insertOrUpdateSpoolRecord(ISpoolRecord spoolRecord);



	/**
	 * For HttpRequest.
	 *
	 */
	public abstract List<IHttpRequest> selectAllHttpRequests();
	/**
	 * Filters captured requests by remote address between a start and an end Calendar. The
	 * signature does not say whether the bounds are inclusive.
	 */
	public abstract List<IHttpRequest> selectHttpRequestsBetweenTimeForRemoteAddress(String remoteAddress, Calendar start, Calendar end);
	/**
	 * Selects requests by a processed flag within a time window, so processed and unprocessed
	 * requests in the same window take two calls.
	 */
	public abstract List<IHttpRequest> findHttpRequestsProcessed(boolean processed, Calendar start, Calendar end);
	/**
	 * HTTP factories are named create rather than new but have the same shape: no arguments, and a
	 * fresh interface instance in return.
	 */
	public abstract IHttpRequest createHttpRequest();
	public abstract IHttpRequest selectHttpRequest(String id);
	/**
	 * Writes an IHttpRequest the caller has already built, as opposed to recordHttpRequest below.
	 */
	public abstract boolean insertOrUpdateHttpRequest(IHttpRequest httpRequest);
	/**
	 * The only method here that takes a servlet type. It receives the live HttpServletRequest
	 * rather than a prepared record, and its boolean reports the outcome.
	 */
	public abstract boolean recordHttpRequest(HttpServletRequest httpServletRequest);



	/**
	 * For HttpParameter.
	 *
	 */
	public abstract List<IHttpParameter> selectAllHttpParameters();
	/**
	 * Fetches by a String passed as httpRequestId. The link from a parameter to its request is
	 * therefore queried through an id, not through an IHttpRequest object.
	 */
	public abstract List<IHttpParameter> selectHttpParametersForRequest(String httpRequestId);
	/**
	 * Blank parameter factory. There is no delete method for parameters.
	 */
	public abstract IHttpParameter createHttpParameter();
	public abstract IHttpParameter selectHttpParameter(String id);
	/**
	 * Insert or update for a single parameter.
	 */
	public abstract boolean insertOrUpdateHttpParameter(IHttpParameter httpParameter);



	/**
	 * For HttpAttribute.
	 *
	 */
	public abstract List<IHttpAttribute> selectAllHttpAttributes();
	/**
	 * Attributes are fetched per request by the same kind of String id.
	 */
	public abstract List<IHttpAttribute> selectHttpAttributesForRequest(String httpRequestId);
	public abstract IHttpAttribute createHttpAttribute();
	public abstract IHttpAttribute selectHttpAttribute(String id);
	/**
	 * Insert or update for a single attribute. No delete method is declared.
	 */
	public abstract boolean insertOrUpdateHttpAttribute(IHttpAttribute httpAttribute);



	/**
	 * For HttpHeader.
	 *
	 */
	public abstract List<IHttpHeader> selectAllHttpHeaders();
	/**
	 * Headers are fetched per request by String id, like parameters and attributes.
	 */
	public abstract List<IHttpHeader> selectHttpHeadersForRequest(String httpRequestId);
	public abstract IHttpHeader createHttpHeader();
	public abstract IHttpHeader selectHttpHeader(String id);
	/**
	 * Insert or update for a single header.
	 */
	public abstract boolean insertOrUpdateHttpHeader(IHttpHeader httpHeader);



	/**
	 * For HttpCookie.
	 *
	 */
	public abstract List<IHttpCookie> selectAllHttpCookies();
	/**
	 * Cookies are fetched per request by String id.
	 */
	public abstract List<IHttpCookie> selectHttpCookiesForRequest(String httpRequestId);
	public abstract IHttpCookie createHttpCookie();
	public abstract IHttpCookie selectHttpCookie(String id);
	/**
	 * Insert or update for a single cookie. No delete method is declared.
	 */
	public abstract boolean insertOrUpdateHttpCookie(IHttpCookie httpCookie);



	/**
	 * For UserRecord.
	 *
	 */
	public abstract List<IUserRecord> selectAllUserRecords();
	/**
	 * User records have a list, a factory, an id lookup and a write. There is no delete and no
	 * search by anything other than id.
	 */
	public abstract IUserRecord createUserRecord();
	public abstract IUserRecord selectUserRecord(String id);
	/**
	 * Insert or update for a user record, with a boolean outcome.
	 */
	public abstract boolean insertOrUpdateUserRecord(IUserRecord userRecord);



	/**
	 * For QueuedAsynchronousRequest.
	 *
	 */
	public abstract List<IQueuedAsynchronousRequest> selectAllQueuedAsynchronousRequests();
	/**
	 * Factory for a blank queued asynchronous request.
	 */
	public abstract IQueuedAsynchronousRequest newQueuedAsynchronousRequest();
	public abstract IQueuedAsynchronousRequest selectQueuedAsynchronousRequest(String id);
	public abstract boolean insertOrUpdateQueuedAsynchronousRequest(IQueuedAsynchronousRequest queuedAsynchronousRequest);
	/**
	 * Deletes by record object.
	 */
	public abstract boolean deleteQueuedAsynchronousRequest(IQueuedAsynchronousRequest queuedAsynchronousRequest);
	/**
	 * Finds one request by a name and value pair. The signature leaves it to the implementation
	 * which record comes back when several match and what comes back when none does.
	 */
	public abstract IQueuedAsynchronousRequest findQueuedAsynchronousRequest(String requestObjectName, String requestObjectValue);
	/**
	 * These date queries have no boolean overloads, unlike the request families above.
	 */
	public abstract List<IQueuedAsynchronousRequest> findAllQueuedAsynchronousRequestsBeforeDate(Calendar calendar);
	/**
	 * Returns an int count for the same date bound as the finder above.
	 */
	public abstract int countQueuedAsynchronousRequestsBeforeDate(Calendar calendar);
	public abstract List<IQueuedAsynchronousRequest> findAllQueuedAsynchronousRequestsAfterDate(Calendar calendar);
	public abstract int countQueuedAsynchronousRequestsAfterDate(Calendar calendar);
	/**
	 * Between-dates query with two Calendars whose order is not fixed by the signature.
	 */
	public abstract List<IQueuedAsynchronousRequest> findAllQueuedAsynchronousRequestsBetweenDates(Calendar calendar1, Calendar calendar2);
	/**
	 * Count counterpart of the between-dates finder, also limited to the int range.
	 */
	public abstract int countQueuedAsynchronousRequestsBetweenDates(Calendar calendar1, Calendar calendar2);

}
