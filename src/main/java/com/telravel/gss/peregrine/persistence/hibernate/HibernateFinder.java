package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.configuration.PeregrineConfigurationSingleton;
import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICloseTicketRequest;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;
import com.telravel.gss.peregrine.persistence.IFilterRuleSet;
import com.telravel.gss.peregrine.persistence.IHttpAttribute;
import com.telravel.gss.peregrine.persistence.IHttpCookie;
import com.telravel.gss.peregrine.persistence.IHttpHeader;
import com.telravel.gss.peregrine.persistence.IHttpParameter;
import com.telravel.gss.peregrine.persistence.IHttpRequest;
import com.telravel.gss.peregrine.persistence.IQueuedAsynchronousRequest;
import com.telravel.gss.peregrine.persistence.IRequestBufferRecord;
import com.telravel.gss.peregrine.persistence.IRetrieveIncidentRequest;
import com.telravel.gss.peregrine.persistence.IRetrieveInteractionRequest;
import com.telravel.gss.peregrine.persistence.IRetrieveTicketRequest;
import com.telravel.gss.peregrine.persistence.ISpoolRecord;
import com.telravel.gss.peregrine.persistence.IStormState;
import com.telravel.gss.peregrine.persistence.IThrottleRuleSet;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;
import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;
import com.telravel.gss.peregrine.persistence.IUpdateTicketRequest;
import com.telravel.gss.peregrine.persistence.IUserRecord;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Implementation of Finder that uses the Hibernate framework data access objects.
 */
public class HibernateFinder extends AbstractFinder {
    /**
     * Assigned once, in the static block below. Every method in this class logs through this
     * shared logger.
     */
    private static Logger _log = null;

    static {
        try {
            // This helper only exists under WebLogic. Outside that server its class is missing, so
            // the call throws NoClassDefFoundError instead of returning.
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError weblogic_error) {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch.
            // Without it the Exception catch below would not see it, and class initialisation
            // would fail.
            _log = Logger.getLogger(HibernateFinder.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",HibernateFinder.class,weblogic_error.getMessage()));
        } catch (Exception exception) {
            // Any other failure from the helper falls back to a plain Log4j logger for this class
            // in the same way.
            _log = Logger.getLogger(HibernateFinder.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",HibernateFinder.class,exception.getMessage()));
        }
    }

    /**
     * Select all currently persisted ICreateIncidentRequest data access object
     *
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> selectAllCreateIncidentRequests() {
        return HibernateCreateIncidentRequest.selectAll();
    }

    /**
     * Creates a new ICreateIncidentRequest data access object.
     * There is no guarantee that it will be persisted.
     * The current method does not check for an existing persisted record.
     *
     * @return Persistent instance
     */
    @Override
    public ICreateIncidentRequest newCreateIncidentRequest() {
        // Built with a plain constructor; nothing is stored until one of the store methods is
        // called.
        return new HibernateCreateIncidentRequest();
    }

    /**
     * Select an existing ICreateIncidentRequest data access object based on a unique name.
     *
     * @param request_id Unique identifier of persistent instance.
     *
     * @return Persistent instance
     */
    @Override
    public ICreateIncidentRequest selectCreateIncidentRequest(String request_id) {
        return HibernateCreateIncidentRequest.select(request_id);
    }

    /**
     * Stores a ICreateIncidentRequest after determining from the configuration if
     * a historical record should be created also.
     *
     * @param request Persistent instance to be saved.
     *
     * @return True if successful, false otherwise.
     */
    public boolean insertCreateIncidentRequest(ICreateIncidentRequest request) {
        // The history flag is read from configuration on every call, so a configuration change
        // applies to the next store.
        return insertCreateIncidentRequest(request,PeregrineConfigurationSingleton.getInstance().getUseHistoryTables_CreateIncidentRequests());
    }

    /**
     * Stores a ICreateIncidentRequest after determining from the passed argument if
     * a historical record should be created also.
     *
     * @param request Persistent instance to be saved.
     * @param use_history_table Flag indicating if history table is to be updated also.
     *
     * @return True if successful, false otherwise.
     */
    public boolean insertCreateIncidentRequest(ICreateIncidentRequest request, boolean use_history_table) {
        boolean result1 = HibernateCreateIncidentRequest.insert(request);
        // History is written only after the primary insert succeeded, so a failed insert never
        // leaves a historical behind.
        if ((true == use_history_table) && (true == result1)) {
            _log.info(this.getClass().getName()+"::insertCreateIncidentRequest() - using history table");
            // A fresh historical instance is built on every call rather than reusing one.
            ICreateIncidentRequest historical = newCreateIncidentRequestHistorical();
            historical.setValue(request);
            // The request ID is set after setValue, so the historical carries the primary's ID
            // whatever setValue copies.
            historical.setRequestID(request.getRequestID());
            // The result of the history store is discarded here. The method returns only the
            // primary result, and a failed history write is not logged.
            insertOrUpdateCreateIncidentRequestHistorical(historical);
        }
        return result1;
    }

    /**
     * Stores a ICreateIncidentRequest after determining from the configuration if
     * a historical record should be updated also.
     *
     * @param request Persistent instance to be updated.
     *
     * @return True if successful, false otherwise.
     */
    public boolean updateCreateIncidentRequest(ICreateIncidentRequest request) {
        return updateCreateIncidentRequest(request,PeregrineConfigurationSingleton.getInstance().getUseHistoryTables_CreateIncidentRequests());
    }

    /**
     * Stores a ICreateIncidentRequest after determining from the passed argument if
     * a historical record should be updated also.
     *
     * @param request Persistent instance to be updated.
     * @param use_history_table Flag indicating if history table is to be updated also.
     *
     * @return True if successful, false otherwise.
     */
    public boolean updateCreateIncidentRequest(ICreateIncidentRequest request, boolean use_history_table) {
        boolean result1 = HibernateCreateIncidentRequest.update(request);
        // As with insert, history is written only after a successful primary update.
        if ((true == use_history_table) && (true == result1)) {
            _log.info(this.getClass().getName()+"::updateCreateIncidentRequest() - using history table");
            ICreateIncidentRequest historical = newCreateIncidentRequestHistorical();
            historical.setValue(request);
            historical.setRequestID(request.getRequestID());
            // The history result is discarded and not logged, as in insertCreateIncidentRequest.
            insertOrUpdateCreateIncidentRequestHistorical(historical);
        }
        return result1;
    }

    /**
     * Stores a ICreateIncidentRequest after determining from the configuration if
     * a historical record should be created also.
     *
     * @param request Persistent instance to be saved.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateCreateIncidentRequest(ICreateIncidentRequest request) {
        return insertOrUpdateCreateIncidentRequest(request,PeregrineConfigurationSingleton.getInstance().getUseHistoryTables_CreateIncidentRequests());
    }

    /**
     * Stores a ICreateIncidentRequest after determining from the passed argument if
     * a historical record should be created also.
     *
     * @param request Persistent instance to be saved.
     * @param use_history_table Flag indicating if history table is to be updated also.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateCreateIncidentRequest(ICreateIncidentRequest request, boolean use_history_table) {
        // Unlike insertCreateIncidentRequest, the history step below runs even when this primary
        // store fails.
        boolean result1 = HibernateCreateIncidentRequest.insertOrUpdate(request);
        if (true == use_history_table) {
            _log.info(this.getClass().getName() + "::insertOrUpdateCreateIncidentRequest() - using history table");
            ICreateIncidentRequest historical = newCreateIncidentRequestHistorical();
            historical.setValue(request);
            historical.setRequestID(request.getRequestID());
            boolean result2 = insertOrUpdateCreateIncidentRequestHistorical(historical);
            // A warning is logged only when the two stores disagree. For example, primary true
            // with history false logs a warning. Both false logs nothing, even though neither
            // record was stored. The WARN check also skips building the message, including
            // request.toString(), when warnings are off.
            if ((result1 != result2) && (_log.isEnabledFor(Level.WARN))) {
                StringBuilder message = new StringBuilder();
                message.append(this.getClass().getName()).append("::insertOrUpdateCreateIncidentRequest() - possible inconsistent");
                message.append(" state in with history tables: ").append(request.toString());
                _log.warn(message.toString());
            }
        }
        // Only the primary outcome is returned. A failed history write shows up only as the
        // warning above.
        return result1;
    }

    /**
     * Removes a persisted ICreateIncidentRequest data access object from the persistent store.
     *
     * @param request Persistent instance to be removed.
     *
     * @return Boolean indicating if record was successfully removed from the persistent store.
     */
    @Override
    public boolean deleteCreateIncidentRequest(ICreateIncidentRequest request) {
        return HibernateCreateIncidentRequest.delete(request);
    }

    /**
     * Method that returns list of ICreateIncidentRequest data access objects that have failed processing.
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> findAllFailedCreateIncidentRequests() {
        return HibernateCreateIncidentRequest.findAllFailed();
    }

    /**
     * Method that returns list of ICreateIncidentRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> findAllCreateIncidentRequestsBeforeDate(Calendar date) {
        // The one-argument form is the two-argument form with is_processed passed as false.
        return HibernateCreateIncidentRequest.findAllBeforeDate(date,false);
    }

    /**
     * Method that returns list of ICreateIncidentRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> findAllCreateIncidentRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCreateIncidentRequest.findAllBeforeDate(date,is_processed);
    }

    /**
     * Method that counts the number of ICreateIncidentRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return Count of ICreateIncidentRequest data access objects
     */
    @Override
    public int countCreateIncidentRequestsBeforeDate(Calendar date) {
        // The one-argument form passes is_processed as false.
        return HibernateCreateIncidentRequest.countBeforeDate(date,false);
    }

    /**
     * Method that counts the number of ICreateIncidentRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICreateIncidentRequest data access objects
     */
    @Override
    public int countCreateIncidentRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCreateIncidentRequest.countBeforeDate(date,is_processed);
    }

    /** {@inheritDoc} */
    @Override
    public List countCreateIncidentRequestsBeforeDateByGroup(Calendar date) {
        // The group counts return a raw List. Its element type is whatever the Hibernate class's
        // group query yields.
        return HibernateCreateIncidentRequest.countBeforeDateByGroup(date);
    }

    /** {@inheritDoc} */
    @Override
    public List countCreateIncidentRequestsAfterDateByGroup(Calendar date) {
        return HibernateCreateIncidentRequest.countAfterDateByGroup(date);
    }

    /** {@inheritDoc} */
    @Override
    public List countCreateIncidentRequestsBetweenDatesByGroup(Calendar start_time, Calendar end_time) {
        // The two-date group count passes is_processed as false. The Update and Close group counts
        // call a two-argument form with no flag at all.
        return HibernateCreateIncidentRequest.countBetweenDatesByGroup(start_time,end_time,false);
    }

    /**
     * Method that returns list of ICreateIncidentRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> findAllCreateIncidentRequestsAfterDate(Calendar date) {
        return HibernateCreateIncidentRequest.findAllAfterDate(date,false);
    }

    /**
     * Method that returns list of ICreateIncidentRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> findAllCreateIncidentRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCreateIncidentRequest.findAllAfterDate(date,is_processed);
    }

    /**
     * Method that counts the number of ICreateIncidentRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return Count of ICreateIncidentRequest data access objects
     */
    @Override
    public int countCreateIncidentRequestsAfterDate(Calendar date) {
        return HibernateCreateIncidentRequest.countAfterDate(date,false);
    }

    /**
     * Method that counts the number of ICreateIncidentRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICreateIncidentRequest data access objects
     */
    @Override
    public int countCreateIncidentRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCreateIncidentRequest.countAfterDate(date,is_processed);
    }

    /**
     * Method that returns list of ICreateIncidentRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> findAllCreateIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCreateIncidentRequest.findAllBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that returns list of ICreateIncidentRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> findAllCreateIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCreateIncidentRequest.findAllBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Method that counts the number of ICreateIncidentRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return Count of ICreateIncidentRequest data access objects
     */
    @Override
    public int countCreateIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCreateIncidentRequest.countBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that counts the number of ICreateIncidentRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICreateIncidentRequest data access objects
     */
    @Override
    public int countCreateIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCreateIncidentRequest.countBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Select all currently persisted ICloseIncidentRequest data access objects.
     *
     * @return List of ICloseIncidentRequest data access objects.
     */
    @Override
    public List<ICloseIncidentRequest> selectAllCloseIncidentRequests() {
        return HibernateCloseIncidentRequest.selectAll();
    }

    /**
     * Creates a new persistent ICloseIncidentRequest instance. This does not check for an existing persisted record.
     *
     * @return Persistent instance
     */
    @Override
    public ICloseIncidentRequest newCloseIncidentRequest() {
        return new HibernateCloseIncidentRequest();
    }

    /**
     * Select an existing persistent ICloseIncidentRequest instance based on a unique ID.
     *
     * @param request_id Unique identifier of persistent instance.
     *
     * @return Persistent instance
     */
    @Override
    public ICloseIncidentRequest selectCloseIncidentRequest(String request_id) {
        return HibernateCloseIncidentRequest.select(request_id);
    }

    /**
     * Stores a persistent ICloseIncidentRequest object. Depending on the application configuration, a corresponding
     * historical object is also stored for auditing purposes.
     *
     * @param request Persistent instance to be saved
     *
     * @return Boolean indicating if record was successfully stored.
     */
    @Override
    public boolean insertOrUpdateCloseIncidentRequest(ICloseIncidentRequest request) {
        return insertOrUpdateCloseIncidentRequest(request,PeregrineConfigurationSingleton.getInstance().getUseHistoryTables_CloseIncidentRequests());
    }

    /**
     * Stores a persistent ICloseIncidentRequest object. An additional argument indicates if a corresponding
     * historical object should also be stored for auditing purpose, instead of using the application configuration.
     *
     * @param request Persistent instance to be saved
     * @param use_history_table Flag indicating if history storage should be performed also
     *
     * @return Boolean indicating if record was successfully stored.
     */
    @Override
    public boolean insertOrUpdateCloseIncidentRequest(ICloseIncidentRequest request, boolean use_history_table) {
        boolean result1 = HibernateCloseIncidentRequest.insertOrUpdate(request);
        // Same pattern as insertOrUpdateCreateIncidentRequest. History is attempted even when the
        // primary store failed, and a mismatch is only logged.
        if (true == use_history_table) {
            _log.info(this.getClass().getName() + "::insertOrUpdateCloseIncidentRequest() - using history table");
            ICloseIncidentRequest historical = newCloseIncidentRequestHistorical();
            historical.setValue(request);
            historical.setRequestID(request.getRequestID());
            boolean result2 = insertOrUpdateCloseIncidentRequestHistorical(historical);
            if ((result1 != result2) && (_log.isEnabledFor(Level.WARN))) {
                StringBuilder message = new StringBuilder();
                message.append(this.getClass().getName()).append("::insertOrUpdateCloseIncidentRequest() - possible inconsistent");
                message.append(" state in with history tables: ").append(request.toString());
                _log.warn(message.toString());
            }
        }
        // Only the primary result is returned; the history result affects only the warning.
        return result1;
    }

    /**
     * Remove a persistent instance of ICloseIncidentRequest
     *
     * @param request Persistent instance to be removed.
     *
     * @return Boolean indicating if request was removed successfully.
     */
    @Override
    public boolean deleteCloseIncidentRequest(ICloseIncidentRequest request) {
        return HibernateCloseIncidentRequest.delete(request);
    }

    /**
     * Method that returns list of ICloseIncidentRequest data access objects that have failed processing.
     * @return List of ICloseIncidentRequest data access objects
     */
    @Override
    public List<ICloseIncidentRequest> findAllFailedCloseIncidentRequests() {
        return HibernateCloseIncidentRequest.findAllFailed();
    }

    /**
     * Method that returns list of ICloseIncidentRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return List of ICloseIncidentRequest data access objects
     */
    @Override
    public List<ICloseIncidentRequest> findAllCloseIncidentRequestsBeforeDate(Calendar date) {
        return HibernateCloseIncidentRequest.findAllBeforeDate(date,false);
    }

    /**
     * Method that returns list of ICloseIncidentRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseIncidentRequest data access objects
     */
    @Override
    public List<ICloseIncidentRequest> findAllCloseIncidentRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCloseIncidentRequest.findAllBeforeDate(date,is_processed);
    }

    /**
     * Method that counts the number of ICloseIncidentRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return Count of ICloseIncidentRequest data access objects
     */
    @Override
    public int countCloseIncidentRequestsBeforeDate(Calendar date) {
        return HibernateCloseIncidentRequest.countBeforeDate(date,false);
    }

    /**
     * Method that counts the number of ICloseIncidentRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICloseIncidentRequest data access objects
     */
    @Override
    public int countCloseIncidentRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCloseIncidentRequest.countBeforeDate(date,is_processed);
    }

    /**
     * Method that returns list of ICloseIncidentRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return List of ICloseIncidentRequest data access objects
     */
    @Override
    public List<ICloseIncidentRequest> findAllCloseIncidentRequestsAfterDate(Calendar date) {
        return HibernateCloseIncidentRequest.findAllAfterDate(date,false);
    }

    /**
     * Method that returns list of ICloseIncidentRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseIncidentRequest data access objects
     */
    @Override
    public List<ICloseIncidentRequest> findAllCloseIncidentRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCloseIncidentRequest.findAllAfterDate(date,is_processed);
    }

    /**
     * Method that counts the number of ICloseIncidentRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return Count of ICloseIncidentRequest data access objects
     */
    @Override
    public int countCloseIncidentRequestsAfterDate(Calendar date) {
        return HibernateCloseIncidentRequest.countAfterDate(date,false);
    }

    /**
     * Method that counts the number of ICloseIncidentRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICloseIncidentRequest data access objects
     */
    @Override
    public int countCloseIncidentRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCloseIncidentRequest.countAfterDate(date,is_processed);
    }

    /**
     * Method that returns list of ICloseIncidentRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return List of ICloseIncidentRequest data access objects
     */
    @Override
    public List<ICloseIncidentRequest> findAllCloseIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCloseIncidentRequest.findAllBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that returns list of ICloseIncidentRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseIncidentRequest data access objects
     */
    @Override
    public List<ICloseIncidentRequest> findAllCloseIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCloseIncidentRequest.findAllBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Method that counts the number of ICloseIncidentRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return Count of ICloseIncidentRequest data access objects
     */
    @Override
    public int countCloseIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCloseIncidentRequest.countBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that counts the number of ICloseIncidentRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICloseIncidentRequest data access objects
     */
    @Override
    public int countCloseIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCloseIncidentRequest.countBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Select a list of all currently persisted IUpdateIncidentRequest data access objects.
     *
     * @return List of IUpdateIncidentRequest persistent object instances
     */
    @Override
    public List<IUpdateIncidentRequest> selectAllUpdateIncidentRequests() {
        return HibernateUpdateIncidentRequest.selectAll();
    }

    /**
     * Create a new persistent IUpdateIncidentRequest instance.
     *
     * It does not ensure that an existing persisted IUpdateIncidentRequest is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IUpdateIncidentRequest newUpdateIncidentRequest() {
        return new HibernateUpdateIncidentRequest();
    }

    /**
     * Select the persistent IUpdateIncidentRequest instance based on the request ID.
     *
     * @return Persistent instance if found, otherwise null is returned.
     */
    @Override
    public IUpdateIncidentRequest selectUpdateIncidentRequest(String request_id) {
        return HibernateUpdateIncidentRequest.select(request_id);
    }

    /**
     * Store the persistent IUpdateIncidentRequest instance based on configuration for whether a
     * historical instance should be stored as well.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateUpdateIncidentRequest(IUpdateIncidentRequest request) {
        return insertOrUpdateUpdateIncidentRequest(request,PeregrineConfigurationSingleton.getInstance().getUseHistoryTables_UpdateIncidentRequests());
    }

    /**
     * Store the persistent IUpdateIncidentRequest instance based on whether a historical instance
     * should be stored.
     *
     * @param request Persistent object instance.
     * @param use_history_table Flag indicating whether historical instance should be stored.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateUpdateIncidentRequest(IUpdateIncidentRequest request, boolean use_history_table) {
        boolean result1 = HibernateUpdateIncidentRequest.insertOrUpdate(request);
        // History is attempted whatever the primary outcome, as in the other insertOrUpdate
        // methods with history.
        if (true == use_history_table) {
            _log.info(this.getClass().getName() + "::insertOrUpdateUpdateIncidentRequest() - using history table");
            IUpdateIncidentRequest historical = newUpdateIncidentRequestHistorical();
            historical.setValue(request);
            historical.setRequestID(request.getRequestID());
            boolean result2 = insertOrUpdateUpdateIncidentRequestHistorical(historical);
            if ((result1 != result2) && (_log.isEnabledFor(Level.WARN))) {
                StringBuilder message = new StringBuilder();
                message.append(this.getClass().getName()).append("::insertOrUpdateUpdateIncidentRequest() - possible inconsistent");
                message.append(" state in with history tables: ").append(request.toString());
                _log.warn(message.toString());
            }
        }
        return result1;
    }

    /**
     * Remvoe the persistent IUpdateIncidentRequest instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteUpdateIncidentRequest(IUpdateIncidentRequest request) {
        return HibernateUpdateIncidentRequest.delete(request);
    }

    /**
     * Method that returns list of IUpdateIncidentRequest data access objects that have failed processing.
     * @return List of IUpdateIncidentRequest data access objects
     */
    @Override
    public List<IUpdateIncidentRequest> findAllFailedUpdateIncidentRequests() {
        return HibernateUpdateIncidentRequest.findAllFailed();
    }

    /**
     * Method that returns list of IUpdateIncidentRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return List of IUpdateIncidentRequest data access objects
     */
    @Override
    public List<IUpdateIncidentRequest> findAllUpdateIncidentRequestsBeforeDate(Calendar date) {
        return HibernateUpdateIncidentRequest.findAllBeforeDate(date,false);
    }

    /**
     * Method that returns list of IUpdateIncidentRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateIncidentRequest data access objects
     */
    @Override
    public List<IUpdateIncidentRequest> findAllUpdateIncidentRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateUpdateIncidentRequest.findAllBeforeDate(date,is_processed);
    }

    /**
     * Method that counts the number of IUpdateIncidentRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return Count of IUpdateIncidentRequest data access objects
     */
    @Override
    public int countUpdateIncidentRequestsBeforeDate(Calendar date) {
        return HibernateUpdateIncidentRequest.countBeforeDate(date,false);
    }

    /**
     * Method that counts the number of IUpdateIncidentRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of IUpdateIncidentRequest data access objects
     */
    @Override
    public int countUpdateIncidentRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateUpdateIncidentRequest.countBeforeDate(date,is_processed);
    }

    /** Counts IUpdateIncidentRequest data access objects received before a given date, by group. */
    public List countUpdateIncidentRequestsBeforeDateByGroup(Calendar date) {
        return HibernateUpdateIncidentRequest.countBeforeDateByGroup(date);
    }

    /** Counts IUpdateIncidentRequest data access objects received after a given date, by group. */
    public List countUpdateIncidentRequestsAfterDateByGroup(Calendar date) {
        return HibernateUpdateIncidentRequest.countAfterDateByGroup(date);
    }

    /** Counts IUpdateIncidentRequest data access objects received between two dates, by group. */
    public List countUpdateIncidentRequestsBetweenDatesByGroup(Calendar start_time, Calendar end_time) {
        // This calls a two-argument group count with no is_processed flag, unlike the
        // CreateIncidentRequest form.
        return HibernateUpdateIncidentRequest.countBetweenDatesByGroup(start_time,end_time);
    }

    /**
     * Method that returns list of IUpdateIncidentRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return List of IUpdateIncidentRequest data access objects
     */
    @Override
    public List<IUpdateIncidentRequest> findAllUpdateIncidentRequestsAfterDate(Calendar date) {
        return HibernateUpdateIncidentRequest.findAllAfterDate(date,false);
    }

    /**
     * Method that returns list of IUpdateIncidentRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateIncidentRequest data access objects
     */
    @Override
    public List<IUpdateIncidentRequest> findAllUpdateIncidentRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateUpdateIncidentRequest.findAllAfterDate(date,is_processed);
    }

    /**
     * Method that counts the number of IUpdateIncidentRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return Count of IUpdateIncidentRequest data access objects
     */
    @Override
    public int countUpdateIncidentRequestsAfterDate(Calendar date) {
        return HibernateUpdateIncidentRequest.countAfterDate(date,false);
    }

    /**
     * Method that counts the number of IUpdateIncidentRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of IUpdateIncidentRequest data access objects
     */
    @Override
    public int countUpdateIncidentRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateUpdateIncidentRequest.countAfterDate(date,is_processed);
    }

    /**
     * Method that returns list of IUpdateIncidentRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return List of IUpdateIncidentRequest data access objects
     */
    @Override
    public List<IUpdateIncidentRequest> findAllUpdateIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateUpdateIncidentRequest.findAllBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that returns list of IUpdateIncidentRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateIncidentRequest data access objects
     */
    @Override
    public List<IUpdateIncidentRequest> findAllUpdateIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateUpdateIncidentRequest.findAllBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Method that counts the number of IUpdateIncidentRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return Count of IUpdateIncidentRequest data access objects
     */
    @Override
    public int countUpdateIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateUpdateIncidentRequest.countBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that counts the number of IUpdateIncidentRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of IUpdateIncidentRequest data access objects
     */
    @Override
    public int countUpdateIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateUpdateIncidentRequest.countBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Select a list of all currently persisted IRetrieveIncidentRequest data access objects.
     *
     * @return List of IRetrieveIncidentRequest persistent object instances
     */
    @Override
    public List<IRetrieveIncidentRequest> selectAllRetrieveIncidentRequests() {
        return HibernateRetrieveIncidentRequest.selectAll();
    }

    /**
     * Create a new persistent IRetrieveIncidentRequest instance.
     *
     * It does not ensure that an existing persisted IRetrieveIncidentRequest is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IRetrieveIncidentRequest newRetrieveIncidentRequest() {
        return new HibernateRetrieveIncidentRequest();
    }

    /**
     * Select the persistent IRetrieveIncidentRequest instance based on the request ID.
     *
     * @return Persistent instance if found, otherwise null is returned.
     */
    @Override
    public IRetrieveIncidentRequest selectRetrieveIncidentRequest(String request_id) {
        return HibernateRetrieveIncidentRequest.select(request_id);
    }

    /**
     * Store the persistent IRetrieveIncidentRequest instance
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateRetrieveIncidentRequest(IRetrieveIncidentRequest request) {
        // Retrieve requests are stored without a history step, although historical methods for
        // them exist below.
        return HibernateRetrieveIncidentRequest.insertOrUpdate(request);
    }

    /**
     * Remvoe the persistent IRetrieveIncidentRequest instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteRetrieveIncidentRequest(IRetrieveIncidentRequest request) {
        return HibernateRetrieveIncidentRequest.delete(request);
    }

    /**
     * Select a list of all currently persisted ICreateIncidentRequest historical data access objects.
     *
     * Because these are historical objects, they are read-only. The data can be used for auditing purposes,
     * but under no circumstances should they be modified or written-back to.
     *
     * @return List of ICreateIncidentRequest persistent object instances
     */
    @Override
    public List<ICreateIncidentRequest> selectAllCreateIncidentRequestHistoricals() {
        return HibernateCreateIncidentRequestHistorical.selectAll();
    }

    /**
     * Create a new persistent ICreateIncidentRequest historical instance.
     *
     * This is historical, thus it is read-only. Therefore it is entirely permissible
     * to have multiple identical records, potentially placed there on purpose for the
     * purposes of auditing.
     *
     * It does NOT ensure that an existing persisted ICreateIncidentRequest historical is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public ICreateIncidentRequest newCreateIncidentRequestHistorical() {
        return new HibernateCreateIncidentRequestHistorical();
    }

    /**
     * Select the persistent ICreateIncidentRequest historical instance based on the request ID.
     * This returns the broadest possible result set, thus there may be multiple historicals for
     * any given request ID.
     *
     * Historicals are read-only, thus no transactional context is guaranteed. They should be used
     * for auditing or research purposes only. They should also not be modified or written-back
     * to the persistent store.
     *
     * @return Persistent instance historical if found, otherwise null is returned.
     */
    @Override
    public ICreateIncidentRequest selectCreateIncidentRequestHistorical(String request_id) {
        // This returns a single instance even though several historicals may share the request ID.
        return HibernateCreateIncidentRequestHistorical.selectByRequestID(request_id);
    }

    /**
     * Store the persistent ICreateIncidentRequest historical instance.
     *
     * Historicals are read-only, thus this should only be used if absolutely necessary to store a
     * historical instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    protected boolean insertOrUpdateCreateIncidentRequestHistorical(ICreateIncidentRequest request) {
        // This is protected because it is reached through the public store methods above, which
        // build the historical and set its request ID first.
        return HibernateCreateIncidentRequestHistorical.insertOrUpdate(request);
    }

    /**
     * Implementation of the method by which a list of ICreateIncidentRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> findAllHistoricalCreateIncidentRequestsBeforeDate(Calendar date) {
        return HibernateCreateIncidentRequestHistorical.findAllHistoricalBeforeDate(date,false);
    }

    /**
     * Implementation of the method by which a list of ICreateIncidentRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> findAllHistoricalCreateIncidentRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCreateIncidentRequestHistorical.findAllHistoricalBeforeDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of ICreateIncidentRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> findAllHistoricalCreateIncidentRequestsAfterDate(Calendar date) {
        return HibernateCreateIncidentRequestHistorical.findAllHistoricalAfterDate(date,false);
    }

    /**
     * Implementation of the method by which a list of ICreateIncidentRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> findAllHistoricalCreateIncidentRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCreateIncidentRequestHistorical.findAllHistoricalAfterDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of ICreateIncidentRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> findAllHistoricalCreateIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCreateIncidentRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,false);
    }

    /**
     * Implementation of the method by which a list of ICreateIncidentRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateIncidentRequest data access objects
     */
    @Override
    public List<ICreateIncidentRequest> findAllHistoricalCreateIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCreateIncidentRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Select a list of all currently persisted ICloseIncidentRequest historical data access objects.
     *
     * Because these are historical objects, they are read-only. The data can be used for auditing purposes,
     * but under no circumstances should they be modified or written-back to.
     *
     * @return List of ICloseIncidentRequest persistent object instances
     */
    @Override
    public List<ICloseIncidentRequest> selectAllCloseIncidentRequestHistoricals() {
        return HibernateCloseIncidentRequestHistorical.selectAll();
    }

    /**
     * Create a new persistent ICloseIncidentRequest historical instance.
     *
     * This is historical, thus it is read-only. Therefore it is entirely permissible
     * to have multiple identical records, potentially placed there on purpose for the
     * purposes of auditing.
     *
     * It does NOT ensure that an existing persisted ICloseIncidentRequest historical is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public ICloseIncidentRequest newCloseIncidentRequestHistorical() {
        return new HibernateCloseIncidentRequestHistorical();
    }

    /**
     * Select the persistent ICloseIncidentRequest historical instance based on the request ID.
     * This returns the broadest possible result set, thus there may be multiple historicals for
     * any given request ID.
     *
     * Historicals are read-only, thus no transactional context is guaranteed. They should be used
     * for auditing or research purposes only. They should also not be modified or written-back
     * to the persistent store.
     *
     * @return Persistent instance historical if found, otherwise null is returned.
     */
    @Override
    public ICloseIncidentRequest selectCloseIncidentRequestHistorical(String request_id) {
        return HibernateCloseIncidentRequestHistorical.selectByRequestID(request_id);
    }

    /**
     * Store the persistent ICloseIncidentRequest historical instance.
     *
     * Historicals are read-only, thus this should only be used if absolutely necessary to store a
     * historical instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    protected boolean insertOrUpdateCloseIncidentRequestHistorical(ICloseIncidentRequest request) {
        return HibernateCloseIncidentRequestHistorical.insertOrUpdate(request);
    }

    /**
     * Implementation of the method by which a list of ICloseIncidentRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @return List of ICloseIncidentRequest data access objects
     */
    @Override
    public List<ICloseIncidentRequest> findAllHistoricalCloseIncidentRequestsBeforeDate(Calendar date) {
        return HibernateCloseIncidentRequestHistorical.findAllHistoricalBeforeDate(date,false);
    }

    /**
     * Implementation of the method by which a list of ICloseIncidentRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseIncidentRequest data access objects
     */
    @Override
    public List<ICloseIncidentRequest> findAllHistoricalCloseIncidentRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCloseIncidentRequestHistorical.findAllHistoricalBeforeDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of ICloseIncidentRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @return List of ICloseIncidentRequest data access objects
     */
    @Override
    public List<ICloseIncidentRequest> findAllHistoricalCloseIncidentRequestsAfterDate(Calendar date) {
        return HibernateCloseIncidentRequestHistorical.findAllHistoricalAfterDate(date,false);
    }

    /**
     * Implementation of the method by which a list of ICloseIncidentRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseIncidentRequest data access objects
     */
    @Override
    public List<ICloseIncidentRequest> findAllHistoricalCloseIncidentRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCloseIncidentRequestHistorical.findAllHistoricalAfterDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of ICloseIncidentRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @return List of ICloseIncidentRequest data access objects
     */
    @Override
    public List<ICloseIncidentRequest> findAllHistoricalCloseIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCloseIncidentRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,false);
    }

    /**
     * Implementation of the method by which a list of ICloseIncidentRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseIncidentRequest data access objects
     */
    @Override
    public List<ICloseIncidentRequest> findAllHistoricalCloseIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCloseIncidentRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Select a list of all currently persisted IUpdateIncidentRequest historical data access objects.
     *
     * Because these are historical objects, they are read-only. The data can be used for auditing purposes,
     * but under no circumstances should they be modified or written-back to.
     *
     * @return List of IUpdateIncidentRequest persistent object instances
     */
    @Override
    public List<IUpdateIncidentRequest> selectAllUpdateIncidentRequestHistoricals() {
        return HibernateUpdateIncidentRequestHistorical.selectAll();
    }

    /**
     * Create a new persistent IUpdateIncidentRequest historical instance.
     *
     * This is historical, thus it is read-only. Therefore it is entirely permissible
     * to have multiple identical records, potentially placed there on purpose for the
     * purposes of auditing.
     *
     * It does NOT ensure that an existing persisted IUpdateIncidentRequest historical is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IUpdateIncidentRequest newUpdateIncidentRequestHistorical() {
        return new HibernateUpdateIncidentRequestHistorical();
    }

    /**
     * Select the persistent IUpdateIncidentRequest historical instance based on the request ID.
     * This returns the broadest possible result set, thus there may be multiple historicals for
     * any given request ID.
     *
     * Historicals are read-only, thus no transactional context is guaranteed. They should be used
     * for auditing or research purposes only. They should also not be modified or written-back
     * to the persistent store.
     *
     * @return Persistent instance historical if found, otherwise null is returned.
     */
    @Override
    public IUpdateIncidentRequest selectUpdateIncidentRequestHistorical(String request_id) {
        return HibernateUpdateIncidentRequestHistorical.selectByRequestID(request_id);
    }

    /**
     * Store the persistent IUpdateIncidentRequest historical instance.
     *
     * Historicals are read-only, thus this should only be used if absolutely necessary to store a
     * historical instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    protected boolean insertOrUpdateUpdateIncidentRequestHistorical(IUpdateIncidentRequest request) {
        return HibernateUpdateIncidentRequestHistorical.insertOrUpdate(request);
    }

    /**
     * Implementation of the method by which a list of IUpdateIncidentRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @return List of IUpdateIncidentRequest data access objects
     */
    @Override
    public List<IUpdateIncidentRequest> findAllHistoricalUpdateIncidentRequestsBeforeDate(Calendar date) {
        return HibernateUpdateIncidentRequestHistorical.findAllHistoricalBeforeDate(date,false);
    }

    /**
     * Implementation of the method by which a list of IUpdateIncidentRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateIncidentRequest data access objects
     */
    @Override
    public List<IUpdateIncidentRequest> findAllHistoricalUpdateIncidentRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateUpdateIncidentRequestHistorical.findAllHistoricalBeforeDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of IUpdateIncidentRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @return List of IUpdateIncidentRequest data access objects
     */
    @Override
    public List<IUpdateIncidentRequest> findAllHistoricalUpdateIncidentRequestsAfterDate(Calendar date) {
        return HibernateUpdateIncidentRequestHistorical.findAllHistoricalAfterDate(date,false);
    }

    /**
     * Implementation of the method by which a list of IUpdateIncidentRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateIncidentRequest data access objects
     */
    @Override
    public List<IUpdateIncidentRequest> findAllHistoricalUpdateIncidentRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateUpdateIncidentRequestHistorical.findAllHistoricalAfterDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of IUpdateIncidentRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @return List of IUpdateIncidentRequest data access objects
     */
    @Override
    public List<IUpdateIncidentRequest> findAllHistoricalUpdateIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateUpdateIncidentRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,false);
    }

    /**
     * Implementation of the method by which a list of IUpdateIncidentRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateIncidentRequest data access objects
     */
    @Override
    public List<IUpdateIncidentRequest> findAllHistoricalUpdateIncidentRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateUpdateIncidentRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Select a list of all currently persisted IRetrieveIncidentRequest historical data access objects.
     *
     * Because these are historical objects, they are read-only. The data can be used for auditing purposes,
     * but under no circumstances should they be modified or written-back to.
     *
     * @return List of IRetrieveIncidentRequest persistent object instances
     */
    @Override
    public List<IRetrieveIncidentRequest> selectAllRetrieveIncidentRequestHistoricals() {
        return HibernateRetrieveIncidentRequestHistorical.selectAll();
    }

    /**
     * Create a new persistent IRetrieveIncidentRequest historical instance.
     *
     * This is historical, thus it is read-only. Therefore it is entirely permissible
     * to have multiple identical records, potentially placed there on purpose for the
     * purposes of auditing.
     *
     * It does NOT ensure that an existing persisted IRetrieveIncidentRequest historical is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IRetrieveIncidentRequest newRetrieveIncidentRequestHistorical() {
        return new HibernateRetrieveIncidentRequestHistorical();
    }

    /**
     * Select the persistent IRetrieveIncidentRequest historical instance based on the request ID.
     * This returns the broadest possible result set, thus there may be multiple historicals for
     * any given request ID.
     *
     * Historicals are read-only, thus no transactional context is guaranteed. They should be used
     * for auditing or research purposes only. They should also not be modified or written-back
     * to the persistent store.
     *
     * @return Persistent instance historical if found, otherwise null is returned.
     */
    @Override
    public IRetrieveIncidentRequest selectRetrieveIncidentRequestHistorical(String request_id) {
        return HibernateRetrieveIncidentRequestHistorical.selectByRequestID(request_id);
    }

    /**
     * Store the persistent IRetrieveIncidentRequest historical instance.
     *
     * Historicals are read-only, thus this should only be used if absolutely necessary to store a
     * historical instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    protected boolean insertOrUpdateRetrieveIncidentRequestHistorical(IRetrieveIncidentRequest request) {
        return HibernateRetrieveIncidentRequestHistorical.insertOrUpdate(request);
    }

    /**
     * Select a list of all currently persisted ICreateInteractionRequest data access objects.
     *
     * @return List of ICreateInteractionRequest persistent object instances
     */
    @Override
    public List<ICreateInteractionRequest> selectAllCreateInteractionRequests() {
        return HibernateCreateInteractionRequest.selectAll();
    }

    /**
     * Create a new persistent ICreateInteractionRequest instance.
     *
     * It does not ensure that an existing persisted ICreateInteractionRequest is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public ICreateInteractionRequest newCreateInteractionRequest() {
        return new HibernateCreateInteractionRequest();
    }

    /**
     * Select the persistent ICreateInteractionRequest instance based on the request ID.
     *
     * @return Persistent instance if found, otherwise null is returned.
     */
    @Override
    public ICreateInteractionRequest selectCreateInteractionRequest(String request_id) {
        return HibernateCreateInteractionRequest.select(request_id);
    }

    /**
     * Store the persistent ICreateInteractionRequest instance based on configuration for whether a
     * historical instance should be stored as well.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateCreateInteractionRequest(ICreateInteractionRequest request) {
        return insertOrUpdateCreateInteractionRequest(request,PeregrineConfigurationSingleton.getInstance().getUseHistoryTables_CreateInteractionRequests());
    }

    /**
     * Store the persistent ICreateInteractionRequest instance based on whether a historical instance
     * should be stored.
     *
     * @param request Persistent object instance.
     * @param use_history_table Flag indicating whether historical instance should be stored.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateCreateInteractionRequest(ICreateInteractionRequest request, boolean use_history_table) {
        boolean result1 = HibernateCreateInteractionRequest.insertOrUpdate(request);
        // History is attempted whatever the primary outcome; a disagreement between the two stores
        // is only logged.
        if (true == use_history_table) {
            _log.info(this.getClass().getName() + "::insertOrUpdateCreateInteractionRequest() - using history table");
            ICreateInteractionRequest historical = newCreateInteractionRequestHistorical();
            historical.setValue(request);
            historical.setRequestID(request.getRequestID());
            boolean result2 = insertOrUpdateCreateInteractionRequestHistorical(historical);
            if ((result1 != result2) && (_log.isEnabledFor(Level.WARN))) {
                StringBuilder message = new StringBuilder();
                message.append(this.getClass().getName()).append("::insertOrUpdateCreateInteractionRequest() - possible inconsistent");
                message.append(" state in with history tables: ").append(request.toString());
                _log.warn(message.toString());
            }
        }
        return result1;
    }

    /**
     * Remvoe the persistent ICreateInteractionRequest instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteCreateInteractionRequest(ICreateInteractionRequest request) {
        return HibernateCreateInteractionRequest.delete(request);
    }

    /**
     * Method that returns list of ICreateInteractionRequest data access objects that have failed processing.
     * @return List of ICreateInteractionRequest data access objects
     */
    @Override
    public List<ICreateInteractionRequest> findAllFailedCreateInteractionRequests() {
        return HibernateCreateInteractionRequest.findAllFailed();
    }

    /**
     * Method that returns list of ICreateInteractionRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return List of ICreateInteractionRequest data access objects
     */
    @Override
    public List<ICreateInteractionRequest> findAllCreateInteractionRequestsBeforeDate(Calendar date) {
        return HibernateCreateInteractionRequest.findAllBeforeDate(date,false);
    }

    /**
     * Method that returns list of ICreateInteractionRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateInteractionRequest data access objects
     */
    @Override
    public List<ICreateInteractionRequest> findAllCreateInteractionRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCreateInteractionRequest.findAllBeforeDate(date,is_processed);
    }

    /**
     * Method that counts the number of ICreateInteractionRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return Count of ICreateInteractionRequest data access objects
     */
    @Override
    public int countCreateInteractionRequestsBeforeDate(Calendar date) {
        return HibernateCreateInteractionRequest.countBeforeDate(date,false);
    }

    /**
     * Method that counts the number of ICreateInteractionRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICreateInteractionRequest data access objects
     */
    @Override
    public int countCreateInteractionRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCreateInteractionRequest.countBeforeDate(date,is_processed);
    }

    /**
     * Method that returns list of ICreateInteractionRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return List of ICreateInteractionRequest data access objects
     */
    @Override
    public List<ICreateInteractionRequest> findAllCreateInteractionRequestsAfterDate(Calendar date) {
        return HibernateCreateInteractionRequest.findAllAfterDate(date,false);
    }

    /**
     * Method that returns list of ICreateInteractionRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateInteractionRequest data access objects
     */
    @Override
    public List<ICreateInteractionRequest> findAllCreateInteractionRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCreateInteractionRequest.findAllAfterDate(date,is_processed);
    }

    /**
     * Method that counts the number of ICreateInteractionRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return Count of ICreateInteractionRequest data access objects
     */
    @Override
    public int countCreateInteractionRequestsAfterDate(Calendar date) {
        return HibernateCreateInteractionRequest.countAfterDate(date,false);
    }

    /**
     * Method that counts the number of ICreateInteractionRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICreateInteractionRequest data access objects
     */
    @Override
    public int countCreateInteractionRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCreateInteractionRequest.countAfterDate(date,is_processed);
    }

    /**
     * Method that returns list of ICreateInteractionRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return List of ICreateInteractionRequest data access objects
     */
    @Override
    public List<ICreateInteractionRequest> findAllCreateInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCreateInteractionRequest.findAllBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that returns list of ICreateInteractionRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateInteractionRequest data access objects
     */
    @Override
    public List<ICreateInteractionRequest> findAllCreateInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCreateInteractionRequest.findAllBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Method that counts the number of ICreateInteractionRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return Count of ICreateInteractionRequest data access objects
     */
    @Override
    public int countCreateInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCreateInteractionRequest.countBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that counts the number of ICreateInteractionRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICreateInteractionRequest data access objects
     */
    @Override
    public int countCreateInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCreateInteractionRequest.countBetweenDates(start_time,end_time,is_processed);
    }

    /** {@inheritDoc} */
    @Override
    public List countCreateInteractionRequestsBeforeDateByGroup(Calendar date) {
        return HibernateCreateInteractionRequest.countBeforeDateByGroup(date);
    }

    /** {@inheritDoc} */
    @Override
    public List countCreateInteractionRequestsAfterDateByGroup(Calendar date) {
        return HibernateCreateInteractionRequest.countAfterDateByGroup(date);
    }

    /** {@inheritDoc} */
    @Override
    public List countCreateInteractionRequestsBetweenDatesByGroup(Calendar start_time, Calendar end_time) {
        return HibernateCreateInteractionRequest.countBetweenDatesByGroup(start_time,end_time,false);
    }

    /** Counts ICreateInteractionRequest data access objects received between two dates, by group. */
    public List countCreateInteractionRequestsBetweenDatesByGroup(Calendar start_time, Calendar end_time, boolean is_processed) {
        // This extra overload lets the caller choose is_processed. The two-date form above always
        // passes false.
        return HibernateCreateInteractionRequest.countBetweenDatesByGroup(start_time, end_time, is_processed);
    }

    /**
     * Select a list of all currently persisted ICloseInteractionRequest data access objects.
     *
     * @return List of ICloseInteractionRequest persistent object instances
     */
    @Override
    public List<ICloseInteractionRequest> selectAllCloseInteractionRequests() {
        return HibernateCloseInteractionRequest.selectAll();
    }

    /**
     * Create a new persistent ICloseInteractionRequest instance.
     *
     * It does not ensure that an existing persisted ICloseInteractionRequest is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public ICloseInteractionRequest newCloseInteractionRequest() {
        return new HibernateCloseInteractionRequest();
    }

    /**
     * Select the persistent ICloseInteractionRequest instance based on the request ID.
     *
     * @return Persistent instance if found, otherwise null is returned.
     */
    @Override
    public ICloseInteractionRequest selectCloseInteractionRequest(String request_id) {
        return HibernateCloseInteractionRequest.select(request_id);
    }

    /**
     * Store the persistent ICloseInteractionRequest instance based on configuration for whether a
     * historical instance should be stored as well.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateCloseInteractionRequest(ICloseInteractionRequest request) {
        return insertOrUpdateCloseInteractionRequest(request,PeregrineConfigurationSingleton.getInstance().getUseHistoryTables_CloseInteractionRequests());
    }

    /**
     * Store the persistent ICloseInteractionRequest instance based on whether a historical instance
     * should be stored.
     *
     * @param request Persistent object instance.
     * @param use_history_table Flag indicating whether historical instance should be stored.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateCloseInteractionRequest(ICloseInteractionRequest request, boolean use_history_table) {
        boolean result1 = HibernateCloseInteractionRequest.insertOrUpdate(request);
        // History is attempted whatever the primary outcome; a disagreement between the two stores
        // is only logged.
        if (true == use_history_table) {
            _log.info(this.getClass().getName() + "::insertOrUpdateCloseInteractionRequest() - using history table");
            ICloseInteractionRequest historical = newCloseInteractionRequestHistorical();
            historical.setValue(request);
            historical.setRequestID(request.getRequestID());
            boolean result2 = insertOrUpdateCloseInteractionRequestHistorical(historical);
            if ((result1 != result2) && (_log.isEnabledFor(Level.WARN))) {
                StringBuilder message = new StringBuilder();
                message.append(this.getClass().getName()).append("::insertOrUpdateCloseInteractionRequest() - possible inconsistent");
                message.append(" state in with history tables: ").append(request.toString());
                _log.warn(message.toString());
            }
        }
        return result1;
    }

    /**
     * Remvoe the persistent ICloseInteractionRequest instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteCloseInteractionRequest(ICloseInteractionRequest request) {
        return HibernateCloseInteractionRequest.delete(request);
    }

    /**
     * Method that returns list of ICloseInteractionRequest data access objects that have failed processing.
     * @return List of ICloseInteractionRequest data access objects
     */
    @Override
    public List<ICloseInteractionRequest> findAllFailedCloseInteractionRequests() {
        return HibernateCloseInteractionRequest.findAllFailed();
    }

    /**
     * Method that returns list of ICloseInteractionRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return List of ICloseInteractionRequest data access objects
     */
    @Override
    public List<ICloseInteractionRequest> findAllCloseInteractionRequestsBeforeDate(Calendar date) {
        return HibernateCloseInteractionRequest.findAllBeforeDate(date,false);
    }

    /**
     * Method that returns list of ICloseInteractionRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseInteractionRequest data access objects
     */
    @Override
    public List<ICloseInteractionRequest> findAllCloseInteractionRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCloseInteractionRequest.findAllBeforeDate(date,is_processed);
    }

    /**
     * Method that counts the number of ICloseInteractionRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return Count of ICloseInteractionRequest data access objects
     */
    @Override
    public int countCloseInteractionRequestsBeforeDate(Calendar date) {
        return HibernateCloseInteractionRequest.countBeforeDate(date,false);
    }

    /**
     * Method that counts the number of ICloseInteractionRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICloseInteractionRequest data access objects
     */
    @Override
    public int countCloseInteractionRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCloseInteractionRequest.countBeforeDate(date,is_processed);
    }

    /**
     * Method that returns list of ICloseInteractionRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return List of ICloseInteractionRequest data access objects
     */
    @Override
    public List<ICloseInteractionRequest> findAllCloseInteractionRequestsAfterDate(Calendar date) {
        return HibernateCloseInteractionRequest.findAllAfterDate(date,false);
    }

    /**
     * Method that returns list of ICloseInteractionRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseInteractionRequest data access objects
     */
    @Override
    public List<ICloseInteractionRequest> findAllCloseInteractionRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCloseInteractionRequest.findAllAfterDate(date,is_processed);
    }

    /**
     * Method that counts the number of ICloseInteractionRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return Count of ICloseInteractionRequest data access objects
     */
    @Override
    public int countCloseInteractionRequestsAfterDate(Calendar date) {
        return HibernateCloseInteractionRequest.countAfterDate(date,false);
    }

    /**
     * Method that counts the number of ICloseInteractionRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICloseInteractionRequest data access objects
     */
    @Override
    public int countCloseInteractionRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCloseInteractionRequest.countAfterDate(date,is_processed);
    }

    /**
     * Method that returns list of ICloseInteractionRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return List of ICloseInteractionRequest data access objects
     */
    @Override
    public List<ICloseInteractionRequest> findAllCloseInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCloseInteractionRequest.findAllBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that returns list of ICloseInteractionRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseInteractionRequest data access objects
     */
    @Override
    public List<ICloseInteractionRequest> findAllCloseInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCloseInteractionRequest.findAllBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Method that counts the number of ICloseInteractionRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return Count of ICloseInteractionRequest data access objects
     */
    @Override
    public int countCloseInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCloseInteractionRequest.countBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that counts the number of ICloseInteractionRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICloseInteractionRequest data access objects
     */
    @Override
    public int countCloseInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCloseInteractionRequest.countBetweenDates(start_time,end_time,is_processed);
    }

    /** Counts ICloseInteractionRequest data access objects received before a given date, by group. */
    public List countCloseInteractionRequestsBeforeDateByGroup(Calendar date) {
        return HibernateCloseInteractionRequest.countBeforeDateByGroup(date);
    }

    /** Counts ICloseInteractionRequest data access objects received after a given date, by group. */
    public List countCloseInteractionRequestsAfterDateByGroup(Calendar date) {
        return HibernateCloseInteractionRequest.countAfterDateByGroup(date);
    }

    /** Counts ICloseInteractionRequest data access objects received between two dates, by group. */
    public List countCloseInteractionRequestsBetweenDatesByGroup(Calendar start_time, Calendar end_time) {
        // This calls a two-argument group count with no is_processed flag.
        return HibernateCloseInteractionRequest.countBetweenDatesByGroup(start_time,end_time);
    }

    /**
     * Select a list of all currently persisted IUpdateInteractionRequest data access objects.
     *
     * @return List of IUpdateInteractionRequest persistent object instances
     */
    @Override
    public List<IUpdateInteractionRequest> selectAllUpdateInteractionRequests() {
        return HibernateUpdateInteractionRequest.selectAll();
    }

    /**
     * Create a new persistent IUpdateInteractionRequest instance.
     *
     * It does not ensure that an existing persisted IUpdateInteractionRequest is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IUpdateInteractionRequest newUpdateInteractionRequest() {
        return new HibernateUpdateInteractionRequest();
    }

    /**
     * Select the persistent IUpdateInteractionRequest instance based on the request ID.
     *
     * @return Persistent instance if found, otherwise null is returned.
     */
    @Override
    public IUpdateInteractionRequest selectUpdateInteractionRequest(String request_id) {
        return HibernateUpdateInteractionRequest.select(request_id);
    }

    /**
     * Store the persistent IUpdateInteractionRequest instance based on configuration for whether a
     * historical instance should be stored as well.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateUpdateInteractionRequest(IUpdateInteractionRequest request) {
        return insertOrUpdateUpdateInteractionRequest(request,PeregrineConfigurationSingleton.getInstance().getUseHistoryTables_UpdateInteractionRequests());
    }

    /**
     * Store the persistent IUpdateInteractionRequest instance based on whether a historical instance
     * should be stored.
     *
     * @param request Persistent object instance.
     * @param use_history_table Flag indicating whether historical instance should be stored.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateUpdateInteractionRequest(IUpdateInteractionRequest request, boolean use_history_table) {
        boolean result1 = HibernateUpdateInteractionRequest.insertOrUpdate(request);
        // History is attempted whatever the primary outcome; a disagreement between the two stores
        // is only logged.
        if (true == use_history_table) {
            _log.info(this.getClass().getName() + "::insertOrUpdateUpdateInteractionRequest() - using history table");
            IUpdateInteractionRequest historical = newUpdateInteractionRequestHistorical();
            historical.setValue(request);
            historical.setRequestID(request.getRequestID());
            boolean result2 = insertOrUpdateUpdateInteractionRequestHistorical(historical);
            if ((result1 != result2) && (_log.isEnabledFor(Level.WARN))) {
                StringBuilder message = new StringBuilder();
                message.append(this.getClass().getName()).append("::insertOrUpdateUpdateInteractionRequest() - possible inconsistent");
                message.append(" state in with history tables: ").append(request.toString());
                _log.warn(message.toString());
            }
        }
        return result1;
    }

    /**
     * Remvoe the persistent IUpdateInteractionRequest instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteUpdateInteractionRequest(IUpdateInteractionRequest request) {
        return HibernateUpdateInteractionRequest.delete(request);
    }

    /**
     * Method that returns list of IUpdateInteractionRequest data access objects that have failed processing.
     * @return List of IUpdateInteractionRequest data access objects
     */
    @Override
    public List<IUpdateInteractionRequest> findAllFailedUpdateInteractionRequests() {
        return HibernateUpdateInteractionRequest.findAllFailed();
    }

    /**
     * Method that returns list of IUpdateInteractionRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return List of IUpdateInteractionRequest data access objects
     */
    @Override
    public List<IUpdateInteractionRequest> findAllUpdateInteractionRequestsBeforeDate(Calendar date) {
        return HibernateUpdateInteractionRequest.findAllBeforeDate(date,false);
    }

    /**
     * Method that returns list of IUpdateInteractionRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateInteractionRequest data access objects
     */
    @Override
    public List<IUpdateInteractionRequest> findAllUpdateInteractionRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateUpdateInteractionRequest.findAllBeforeDate(date,is_processed);
    }

    /**
     * Method that counts the number of IUpdateInteractionRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return Count of IUpdateInteractionRequest data access objects
     */
    @Override
    public int countUpdateInteractionRequestsBeforeDate(Calendar date) {
        return HibernateUpdateInteractionRequest.countBeforeDate(date,false);
    }

    /**
     * Method that counts the number of IUpdateInteractionRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of IUpdateInteractionRequest data access objects
     */
    @Override
    public int countUpdateInteractionRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateUpdateInteractionRequest.countBeforeDate(date,is_processed);
    }

    /**
     * Method that returns list of IUpdateInteractionRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return List of IUpdateInteractionRequest data access objects
     */
    @Override
    public List<IUpdateInteractionRequest> findAllUpdateInteractionRequestsAfterDate(Calendar date) {
        return HibernateUpdateInteractionRequest.findAllAfterDate(date,false);
    }

    /**
     * Method that returns list of IUpdateInteractionRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateInteractionRequest data access objects
     */
    @Override
    public List<IUpdateInteractionRequest> findAllUpdateInteractionRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateUpdateInteractionRequest.findAllAfterDate(date,is_processed);
    }

    /**
     * Method that counts the number of IUpdateInteractionRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return Count of IUpdateInteractionRequest data access objects
     */
    @Override
    public int countUpdateInteractionRequestsAfterDate(Calendar date) {
        return HibernateUpdateInteractionRequest.countAfterDate(date,false);
    }

    /**
     * Method that counts the number of IUpdateInteractionRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of IUpdateInteractionRequest data access objects
     */
    @Override
    public int countUpdateInteractionRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateUpdateInteractionRequest.countAfterDate(date,is_processed);
    }

    /**
     * Method that returns list of IUpdateInteractionRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return List of IUpdateInteractionRequest data access objects
     */
    @Override
    public List<IUpdateInteractionRequest> findAllUpdateInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateUpdateInteractionRequest.findAllBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that returns list of IUpdateInteractionRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateInteractionRequest data access objects
     */
    @Override
    public List<IUpdateInteractionRequest> findAllUpdateInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateUpdateInteractionRequest.findAllBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Method that counts the number of IUpdateInteractionRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return Count of IUpdateInteractionRequest data access objects
     */
    @Override
    public int countUpdateInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateUpdateInteractionRequest.countBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that counts the number of IUpdateInteractionRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of IUpdateInteractionRequest data access objects
     */
    @Override
    public int countUpdateInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateUpdateInteractionRequest.countBetweenDates(start_time,end_time,is_processed);
    }

    /** Counts IUpdateInteractionRequest data access objects received before a given date, by group. */
    public List countUpdateInteractionRequestsBeforeDateByGroup(Calendar date) {
        return HibernateUpdateInteractionRequest.countBeforeDateByGroup(date);
    }

    /** Counts IUpdateInteractionRequest data access objects received after a given date, by group. */
    public List countUpdateInteractionRequestsAfterDateByGroup(Calendar date) {
        return HibernateUpdateInteractionRequest.countAfterDateByGroup(date);
    }

    /** Counts IUpdateInteractionRequest data access objects received between two dates, by group. */
    public List countUpdateInteractionRequestsBetweenDatesByGroup(Calendar start_time, Calendar end_time) {
        // This calls a two-argument group count with no is_processed flag.
        return HibernateUpdateInteractionRequest.countBetweenDatesByGroup(start_time,end_time);
    }

    /**
     * Select a list of all currently persisted IRetrieveInteractionRequest data access objects.
     *
     * @return List of IRetrieveInteractionRequest persistent object instances
     */
    @Override
    public List<IRetrieveInteractionRequest> selectAllRetrieveInteractionRequests() {
        return HibernateRetrieveInteractionRequest.selectAll();
    }

    /**
     * Create a new persistent IRetrieveInteractionRequest instance.
     *
     * It does not ensure that an existing persisted IRetrieveInteractionRequest is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IRetrieveInteractionRequest newRetrieveInteractionRequest() {
        return new HibernateRetrieveInteractionRequest();
    }

    /**
     * Select the persistent IRetrieveInteractionRequest instance based on the request ID.
     *
     * @return Persistent instance if found, otherwise null is returned.
     */
    @Override
    public IRetrieveInteractionRequest selectRetrieveInteractionRequest(String request_id) {
        return HibernateRetrieveInteractionRequest.select(request_id);
    }

    /**
     * Store the persistent IRetrieveInteractionRequest instance
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateRetrieveInteractionRequest(IRetrieveInteractionRequest request) {
        // Retrieve requests are stored without a history step, although historical methods for
        // them exist below.
        return HibernateRetrieveInteractionRequest.insertOrUpdate(request);
    }

    /**
     * Remvoe the persistent IRetrieveInteractionRequest instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteRetrieveInteractionRequest(IRetrieveInteractionRequest request) {
        return HibernateRetrieveInteractionRequest.delete(request);
    }

    /**
     * Select a list of all currently persisted ICreateInteractionRequest historical data access objects.
     *
     * Because these are historical objects, they are read-only. The data can be used for auditing purposes,
     * but under no circumstances should they be modified or written-back to.
     *
     * @return List of ICreateInteractionRequest persistent object instances
     */
    @Override
    public List<ICreateInteractionRequest> selectAllCreateInteractionRequestHistoricals() {
        return HibernateCreateInteractionRequestHistorical.selectAll();
    }

    /**
     * Create a new persistent ICreateInteractionRequest historical instance.
     *
     * This is historical, thus it is read-only. Therefore it is entirely permissible
     * to have multiple identical records, potentially placed there on purpose for the
     * purposes of auditing.
     *
     * It does NOT ensure that an existing persisted ICreateInteractionRequest historical is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public ICreateInteractionRequest newCreateInteractionRequestHistorical() {
        return new HibernateCreateInteractionRequestHistorical();
    }

    /**
     * Select the persistent ICreateInteractionRequest historical instance based on the request ID.
     * This returns the broadest possible result set, thus there may be multiple historicals for
     * any given request ID.
     *
     * Historicals are read-only, thus no transactional context is guaranteed. They should be used
     * for auditing or research purposes only. They should also not be modified or written-back
     * to the persistent store.
     *
     * @return Persistent instance historical if found, otherwise null is returned.
     */
    @Override
    public ICreateInteractionRequest selectCreateInteractionRequestHistorical(String request_id) {
        return HibernateCreateInteractionRequestHistorical.selectByRequestID(request_id);
    }

    /**
     * Store the persistent ICreateInteractionRequest historical instance.
     *
     * Historicals are read-only, thus this should only be used if absolutely necessary to store a
     * historical instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    protected boolean insertOrUpdateCreateInteractionRequestHistorical(ICreateInteractionRequest request) {
        // This is protected because it is reached through insertOrUpdateCreateInteractionRequest,
        // which builds the historical and sets its request ID first.
        return HibernateCreateInteractionRequestHistorical.insertOrUpdate(request);
    }

    /**
     * Implementation of the method by which a list of ICreateInteractionRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @return List of ICreateInteractionRequest data access objects
     */
    @Override
    public List<ICreateInteractionRequest> findAllHistoricalCreateInteractionRequestsBeforeDate(Calendar date) {
        return HibernateCreateInteractionRequestHistorical.findAllHistoricalBeforeDate(date,false);
    }

    /**
     * Implementation of the method by which a list of ICreateInteractionRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateInteractionRequest data access objects
     */
    @Override
    public List<ICreateInteractionRequest> findAllHistoricalCreateInteractionRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCreateInteractionRequestHistorical.findAllHistoricalBeforeDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of ICreateInteractionRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @return List of ICreateInteractionRequest data access objects
     */
    @Override
    public List<ICreateInteractionRequest> findAllHistoricalCreateInteractionRequestsAfterDate(Calendar date) {
        return HibernateCreateInteractionRequestHistorical.findAllHistoricalAfterDate(date,false);
    }

    /**
     * Implementation of the method by which a list of ICreateInteractionRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateInteractionRequest data access objects
     */
    @Override
    public List<ICreateInteractionRequest> findAllHistoricalCreateInteractionRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCreateInteractionRequestHistorical.findAllHistoricalAfterDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of ICreateInteractionRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @return List of ICreateInteractionRequest data access objects
     */
    @Override
    public List<ICreateInteractionRequest> findAllHistoricalCreateInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCreateInteractionRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,false);
    }

    /**
     * Implementation of the method by which a list of ICreateInteractionRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateInteractionRequest data access objects
     */
    @Override
    public List<ICreateInteractionRequest> findAllHistoricalCreateInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCreateInteractionRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Select a list of all currently persisted ICloseInteractionRequest historical data access objects.
     *
     * Because these are historical objects, they are read-only. The data can be used for auditing purposes,
     * but under no circumstances should they be modified or written-back to.
     *
     * @return List of ICloseInteractionRequest persistent object instances
     */
    @Override
    public List<ICloseInteractionRequest> selectAllCloseInteractionRequestHistoricals() {
        return HibernateCloseInteractionRequestHistorical.selectAll();
    }

    /**
     * Create a new persistent ICloseInteractionRequest historical instance.
     *
     * This is historical, thus it is read-only. Therefore it is entirely permissible
     * to have multiple identical records, potentially placed there on purpose for the
     * purposes of auditing.
     *
     * It does NOT ensure that an existing persisted ICloseInteractionRequest historical is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public ICloseInteractionRequest newCloseInteractionRequestHistorical() {
        return new HibernateCloseInteractionRequestHistorical();
    }

    /**
     * Select the persistent ICloseInteractionRequest historical instance based on the request ID.
     * This returns the broadest possible result set, thus there may be multiple historicals for
     * any given request ID.
     *
     * Historicals are read-only, thus no transactional context is guaranteed. They should be used
     * for auditing or research purposes only. They should also not be modified or written-back
     * to the persistent store.
     *
     * @return Persistent instance historical if found, otherwise null is returned.
     */
    @Override
    public ICloseInteractionRequest selectCloseInteractionRequestHistorical(String request_id) {
        return HibernateCloseInteractionRequestHistorical.selectByRequestID(request_id);
    }

    /**
     * Store the persistent ICloseInteractionRequest historical instance.
     *
     * Historicals are read-only, thus this should only be used if absolutely necessary to store a
     * historical instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    protected boolean insertOrUpdateCloseInteractionRequestHistorical(ICloseInteractionRequest request) {
        return HibernateCloseInteractionRequestHistorical.insertOrUpdate(request);
    }

    /**
     * Implementation of the method by which a list of ICloseInteractionRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @return List of ICloseInteractionRequest data access objects
     */
    @Override
    public List<ICloseInteractionRequest> findAllHistoricalCloseInteractionRequestsBeforeDate(Calendar date) {
        return HibernateCloseInteractionRequestHistorical.findAllHistoricalBeforeDate(date,false);
    }

    /**
     * Implementation of the method by which a list of ICloseInteractionRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseInteractionRequest data access objects
     */
    @Override
    public List<ICloseInteractionRequest> findAllHistoricalCloseInteractionRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCloseInteractionRequestHistorical.findAllHistoricalBeforeDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of ICloseInteractionRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @return List of ICloseInteractionRequest data access objects
     */
    @Override
    public List<ICloseInteractionRequest> findAllHistoricalCloseInteractionRequestsAfterDate(Calendar date) {
        return HibernateCloseInteractionRequestHistorical.findAllHistoricalAfterDate(date,false);
    }

    /**
     * Implementation of the method by which a list of ICloseInteractionRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseInteractionRequest data access objects
     */
    @Override
    public List<ICloseInteractionRequest> findAllHistoricalCloseInteractionRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCloseInteractionRequestHistorical.findAllHistoricalAfterDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of ICloseInteractionRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @return List of ICloseInteractionRequest data access objects
     */
    @Override
    public List<ICloseInteractionRequest> findAllHistoricalCloseInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCloseInteractionRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,false);
    }

    /**
     * Implementation of the method by which a list of ICloseInteractionRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseInteractionRequest data access objects
     */
    @Override
    public List<ICloseInteractionRequest> findAllHistoricalCloseInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCloseInteractionRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Select a list of all currently persisted IUpdateInteractionRequest historical data access objects.
     *
     * Because these are historical objects, they are read-only. The data can be used for auditing purposes,
     * but under no circumstances should they be modified or written-back to.
     *
     * @return List of IUpdateInteractionRequest persistent object instances
     */
    @Override
    public List<IUpdateInteractionRequest> selectAllUpdateInteractionRequestHistoricals() {
        return HibernateUpdateInteractionRequestHistorical.selectAll();
    }

    /**
     * Create a new persistent IUpdateInteractionRequest historical instance.
     *
     * This is historical, thus it is read-only. Therefore it is entirely permissible
     * to have multiple identical records, potentially placed there on purpose for the
     * purposes of auditing.
     *
     * It does NOT ensure that an existing persisted IUpdateInteractionRequest historical is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IUpdateInteractionRequest newUpdateInteractionRequestHistorical() {
        return new HibernateUpdateInteractionRequestHistorical();
    }

    /**
     * Select the persistent IUpdateInteractionRequest historical instance based on the request ID.
     * This returns the broadest possible result set, thus there may be multiple historicals for
     * any given request ID.
     *
     * Historicals are read-only, thus no transactional context is guaranteed. They should be used
     * for auditing or research purposes only. They should also not be modified or written-back
     * to the persistent store.
     *
     * @return Persistent instance historical if found, otherwise null is returned.
     */
    @Override
    public IUpdateInteractionRequest selectUpdateInteractionRequestHistorical(String request_id) {
        return HibernateUpdateInteractionRequestHistorical.selectByRequestID(request_id);
    }

    /**
     * Store the persistent IUpdateInteractionRequest historical instance.
     *
     * Historicals are read-only, thus this should only be used if absolutely necessary to store a
     * historical instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    protected boolean insertOrUpdateUpdateInteractionRequestHistorical(IUpdateInteractionRequest request) {
        return HibernateUpdateInteractionRequestHistorical.insertOrUpdate(request);
    }

    /**
     * Implementation of the method by which a list of IUpdateInteractionRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @return List of IUpdateInteractionRequest data access objects
     */
    @Override
    public List<IUpdateInteractionRequest> findAllHistoricalUpdateInteractionRequestsBeforeDate(Calendar date) {
        return HibernateUpdateInteractionRequestHistorical.findAllHistoricalBeforeDate(date,false);
    }

    /**
     * Implementation of the method by which a list of IUpdateInteractionRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateInteractionRequest data access objects
     */
    @Override
    public List<IUpdateInteractionRequest> findAllHistoricalUpdateInteractionRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateUpdateInteractionRequestHistorical.findAllHistoricalBeforeDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of IUpdateInteractionRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @return List of IUpdateInteractionRequest data access objects
     */
    @Override
    public List<IUpdateInteractionRequest> findAllHistoricalUpdateInteractionRequestsAfterDate(Calendar date) {
        return HibernateUpdateInteractionRequestHistorical.findAllHistoricalAfterDate(date,false);
    }

    /**
     * Implementation of the method by which a list of IUpdateInteractionRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateInteractionRequest data access objects
     */
    @Override
    public List<IUpdateInteractionRequest> findAllHistoricalUpdateInteractionRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateUpdateInteractionRequestHistorical.findAllHistoricalAfterDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of IUpdateInteractionRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @return List of IUpdateInteractionRequest data access objects
     */
    @Override
    public List<IUpdateInteractionRequest> findAllHistoricalUpdateInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateUpdateInteractionRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,false);
    }

    /**
     * Implementation of the method by which a list of IUpdateInteractionRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateInteractionRequest data access objects
     */
    @Override
    public List<IUpdateInteractionRequest> findAllHistoricalUpdateInteractionRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateUpdateInteractionRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Select a list of all currently persisted IRetrieveInteractionRequest historical data access objects.
     *
     * Because these are historical objects, they are read-only. The data can be used for auditing purposes,
     * but under no circumstances should they be modified or written-back to.
     *
     * @return List of IRetrieveInteractionRequest persistent object instances
     */
    @Override
    public List<IRetrieveInteractionRequest> selectAllRetrieveInteractionRequestHistoricals() {
        return HibernateRetrieveInteractionRequestHistorical.selectAll();
    }

    /**
     * Create a new persistent IRetrieveInteractionRequest historical instance.
     *
     * This is historical, thus it is read-only. Therefore it is entirely permissible
     * to have multiple identical records, potentially placed there on purpose for the
     * purposes of auditing.
     *
     * It does NOT ensure that an existing persisted IRetrieveInteractionRequest historical is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IRetrieveInteractionRequest newRetrieveInteractionRequestHistorical() {
        return new HibernateRetrieveInteractionRequestHistorical();
    }

    /**
     * Select the persistent IRetrieveInteractionRequest historical instance based on the request ID.
     * This returns the broadest possible result set, thus there may be multiple historicals for
     * any given request ID.
     *
     * Historicals are read-only, thus no transactional context is guaranteed. They should be used
     * for auditing or research purposes only. They should also not be modified or written-back
     * to the persistent store.
     *
     * @return Persistent instance historical if found, otherwise null is returned.
     */
    @Override
    public IRetrieveInteractionRequest selectRetrieveInteractionRequestHistorical(String request_id) {
        return HibernateRetrieveInteractionRequestHistorical.selectByRequestID(request_id);
    }

    /**
     * Store the persistent IRetrieveInteractionRequest historical instance.
     *
     * Historicals are read-only, thus this should only be used if absolutely necessary to store a
     * historical instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    protected boolean insertOrUpdateRetrieveInteractionRequestHistorical(IRetrieveInteractionRequest request) {
        return HibernateRetrieveInteractionRequestHistorical.insertOrUpdate(request);
    }

    /**
     * Select a list of all currently persisted ICreateTicketRequest data access objects.
     *
     * @return List of ICreateTicketRequest persistent object instances
     */
    @Override
    public List<ICreateTicketRequest> selectAllCreateTicketRequests() {
        return HibernateCreateTicketRequest.selectAll();
    }

    /**
     * Create a new persistent ICreateTicketRequest instance.
     *
     * It does not ensure that an existing persisted ICreateTicketRequest is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public ICreateTicketRequest newCreateTicketRequest() {
        return new HibernateCreateTicketRequest();
    }

    /**
     * Select the persistent ICreateTicketRequest instance based on the request ID.
     *
     * @return Persistent instance if found, otherwise null is returned.
     */
    @Override
    public ICreateTicketRequest selectCreateTicketRequest(String request_id) {
        return HibernateCreateTicketRequest.select(request_id);
    }

    /**
     * Store the persistent ICreateTicketRequest instance based on configuration for whether a
     * historical instance should be stored as well.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateCreateTicketRequest(ICreateTicketRequest request) {
        return insertOrUpdateCreateTicketRequest(request,PeregrineConfigurationSingleton.getInstance().getUseHistoryTables_CreateTicketRequests());
    }

    /**
     * Store the persistent ICreateTicketRequest instance based on whether a historical instance
     * should be stored.
     *
     * @param request Persistent object instance.
     * @param use_history_table Flag indicating whether historical instance should be stored.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateCreateTicketRequest(ICreateTicketRequest request, boolean use_history_table) {
        boolean result1 = HibernateCreateTicketRequest.insertOrUpdate(request);
        // History is attempted whatever the primary outcome; a disagreement between the two stores
        // is only logged.
        if (true == use_history_table) {
            _log.info(this.getClass().getName() + "::insertOrUpdateCreateTicketRequest() - using history table");
            ICreateTicketRequest historical = newCreateTicketRequestHistorical();
            historical.setValue(request);
            historical.setRequestID(request.getRequestID());
            boolean result2 = insertOrUpdateCreateTicketRequestHistorical(historical);
            if ((result1 != result2) && (_log.isEnabledFor(Level.WARN))) {
                StringBuilder message = new StringBuilder();
                message.append(this.getClass().getName()).append("::insertOrUpdateCreateTicketRequest() - possible inconsistent");
                message.append(" state in with history tables: ").append(request.toString());
                _log.warn(message.toString());
            }
        }
        return result1;
    }

    /**
     * Remvoe the persistent ICreateTicketRequest instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteCreateTicketRequest(ICreateTicketRequest request) {
        return HibernateCreateTicketRequest.delete(request);
    }

    /**
     * Method that returns list of ICreateTicketRequest data access objects that have failed processing.
     * @return List of ICreateTicketRequest data access objects
     */
    @Override
    public List<ICreateTicketRequest> findAllFailedCreateTicketRequests() {
        return HibernateCreateTicketRequest.findAllFailed();
    }

    /**
     * Method that returns list of ICreateTicketRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return List of ICreateTicketRequest data access objects
     */
    @Override
    public List<ICreateTicketRequest> findAllCreateTicketRequestsBeforeDate(Calendar date) {
        return HibernateCreateTicketRequest.findAllBeforeDate(date,false);
    }

    /**
     * Method that returns list of ICreateTicketRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateTicketRequest data access objects
     */
    @Override
    public List<ICreateTicketRequest> findAllCreateTicketRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCreateTicketRequest.findAllBeforeDate(date,is_processed);
    }

    /**
     * Method that counts the number of ICreateTicketRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return Count of ICreateTicketRequest data access objects
     */
    @Override
    public int countCreateTicketRequestsBeforeDate(Calendar date) {
        return HibernateCreateTicketRequest.countBeforeDate(date,false);
    }

    /**
     * Method that counts the number of ICreateTicketRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICreateTicketRequest data access objects
     */
    @Override
    public int countCreateTicketRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCreateTicketRequest.countBeforeDate(date,is_processed);
    }

    /**
     * Method that returns list of ICreateTicketRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return List of ICreateTicketRequest data access objects
     */
    @Override
    public List<ICreateTicketRequest> findAllCreateTicketRequestsAfterDate(Calendar date) {
        return HibernateCreateTicketRequest.findAllAfterDate(date,false);
    }

    /**
     * Method that returns list of ICreateTicketRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateTicketRequest data access objects
     */
    @Override
    public List<ICreateTicketRequest> findAllCreateTicketRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCreateTicketRequest.findAllAfterDate(date,is_processed);
    }

    /**
     * Method that counts the number of ICreateTicketRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return Count of ICreateTicketRequest data access objects
     */
    @Override
    public int countCreateTicketRequestsAfterDate(Calendar date) {
        return HibernateCreateTicketRequest.countAfterDate(date,false);
    }

    /**
     * Method that counts the number of ICreateTicketRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICreateTicketRequest data access objects
     */
    @Override
    public int countCreateTicketRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCreateTicketRequest.countAfterDate(date,is_processed);
    }

    /**
     * Method that returns list of ICreateTicketRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return List of ICreateTicketRequest data access objects
     */
    @Override
    public List<ICreateTicketRequest> findAllCreateTicketRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCreateTicketRequest.findAllBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that returns list of ICreateTicketRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateTicketRequest data access objects
     */
    @Override
    public List<ICreateTicketRequest> findAllCreateTicketRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCreateTicketRequest.findAllBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Method that counts the number of ICreateTicketRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return Count of ICreateTicketRequest data access objects
     */
    @Override
    public int countCreateTicketRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCreateTicketRequest.countBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that counts the number of ICreateTicketRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICreateTicketRequest data access objects
     */
    @Override
    public int countCreateTicketRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCreateTicketRequest.countBetweenDates(start_time,end_time,is_processed);
    }

    /** {@inheritDoc} */
    @Override
    public List countCreateTicketRequestsBeforeDateByGroup(Calendar date) {
        return HibernateCreateTicketRequest.countBeforeDateByGroup(date);
    }

    /** {@inheritDoc} */
    @Override
    public List countCreateTicketRequestsAfterDateByGroup(Calendar date) {
        return HibernateCreateTicketRequest.countAfterDateByGroup(date);
    }

    /** {@inheritDoc} */
    @Override
    public List countCreateTicketRequestsBetweenDatesByGroup(Calendar start_time, Calendar end_time) {
        return HibernateCreateTicketRequest.countBetweenDatesByGroup(start_time,end_time,false);
    }

    /** Counts ICreateTicketRequest data access objects received between two dates, by group. */
    public List countCreateTicketRequestsBetweenDatesByGroup(Calendar start_time, Calendar end_time, boolean is_processed) {
        // This extra overload lets the caller choose is_processed. The two-date form above always
        // passes false.
        return HibernateCreateTicketRequest.countBetweenDatesByGroup(start_time,end_time,is_processed);
    }

    /**
     * Select a list of all currently persisted ICloseTicketRequest data access objects.
     *
     * @return List of ICloseTicketRequest persistent object instances
     */
    @Override
    public List<ICloseTicketRequest> selectAllCloseTicketRequests() {
        return HibernateCloseTicketRequest.selectAll();
    }

    /**
     * Create a new persistent ICloseTicketRequest instance.
     *
     * It does not ensure that an existing persisted ICloseTicketRequest is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public ICloseTicketRequest newCloseTicketRequest() {
        return new HibernateCloseTicketRequest();
    }

    /**
     * Select the persistent ICloseTicketRequest instance based on the request ID.
     *
     * @return Persistent instance if found, otherwise null is returned.
     */
    @Override
    public ICloseTicketRequest selectCloseTicketRequest(String request_id) {
        return HibernateCloseTicketRequest.select(request_id);
    }

    /**
     * Store the persistent ICloseTicketRequest instance based on configuration for whether a
     * historical instance should be stored as well.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateCloseTicketRequest(ICloseTicketRequest request) {
        return insertOrUpdateCloseTicketRequest(request,PeregrineConfigurationSingleton.getInstance().getUseHistoryTables_CloseTicketRequests());
    }

    /**
     * Store the persistent ICloseTicketRequest instance based on whether a historical instance
     * should be stored.
     *
     * @param request Persistent object instance.
     * @param use_history_table Flag indicating whether historical instance should be stored.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateCloseTicketRequest(ICloseTicketRequest request, boolean use_history_table) {
        boolean result1 = HibernateCloseTicketRequest.insertOrUpdate(request);
        // History is attempted whatever the primary outcome; a disagreement between the two stores
        // is only logged.
        if (true == use_history_table) {
            _log.info(this.getClass().getName() + "::insertOrUpdateCloseTicketRequest() - using history table");
            ICloseTicketRequest historical = newCloseTicketRequestHistorical();
            historical.setValue(request);
            historical.setRequestID(request.getRequestID());
            boolean result2 = insertOrUpdateCloseTicketRequestHistorical(historical);
            if ((result1 != result2) && (_log.isEnabledFor(Level.WARN))) {
                StringBuilder message = new StringBuilder();
                message.append(this.getClass().getName()).append("::insertOrUpdateCloseTicketRequest() - possible inconsistent");
                message.append(" state in with history tables: ").append(request.toString());
                _log.warn(message.toString());
            }
        }
        return result1;
    }

    /**
     * Remvoe the persistent ICloseTicketRequest instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteCloseTicketRequest(ICloseTicketRequest request) {
        return HibernateCloseTicketRequest.delete(request);
    }

    /**
     * Method that returns list of ICloseTicketRequest data access objects that have failed processing.
     * @return List of ICloseTicketRequest data access objects
     */
    @Override
    public List<ICloseTicketRequest> findAllFailedCloseTicketRequests() {
        return HibernateCloseTicketRequest.findAllFailed();
    }

    /**
     * Method that returns list of ICloseTicketRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return List of ICloseTicketRequest data access objects
     */
    @Override
    public List<ICloseTicketRequest> findAllCloseTicketRequestsBeforeDate(Calendar date) {
        return HibernateCloseTicketRequest.findAllBeforeDate(date,false);
    }

    /**
     * Method that returns list of ICloseTicketRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseTicketRequest data access objects
     */
    @Override
    public List<ICloseTicketRequest> findAllCloseTicketRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCloseTicketRequest.findAllBeforeDate(date,is_processed);
    }

    /**
     * Method that counts the number of ICloseTicketRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return Count of ICloseTicketRequest data access objects
     */
    @Override
    public int countCloseTicketRequestsBeforeDate(Calendar date) {
        return HibernateCloseTicketRequest.countBeforeDate(date,false);
    }

    /**
     * Method that counts the number of ICloseTicketRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICloseTicketRequest data access objects
     */
    @Override
    public int countCloseTicketRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCloseTicketRequest.countBeforeDate(date,is_processed);
    }

    /**
     * Method that returns list of ICloseTicketRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return List of ICloseTicketRequest data access objects
     */
    @Override
    public List<ICloseTicketRequest> findAllCloseTicketRequestsAfterDate(Calendar date) {
        return HibernateCloseTicketRequest.findAllAfterDate(date,false);
    }

    /**
     * Method that returns list of ICloseTicketRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseTicketRequest data access objects
     */
    @Override
    public List<ICloseTicketRequest> findAllCloseTicketRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCloseTicketRequest.findAllAfterDate(date,is_processed);
    }

    /**
     * Method that counts the number of ICloseTicketRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return Count of ICloseTicketRequest data access objects
     */
    @Override
    public int countCloseTicketRequestsAfterDate(Calendar date) {
        return HibernateCloseTicketRequest.countAfterDate(date,false);
    }

    /**
     * Method that counts the number of ICloseTicketRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICloseTicketRequest data access objects
     */
    @Override
    public int countCloseTicketRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCloseTicketRequest.countAfterDate(date,is_processed);
    }

    /**
     * Method that returns list of ICloseTicketRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return List of ICloseTicketRequest data access objects
     */
    @Override
    public List<ICloseTicketRequest> findAllCloseTicketRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCloseTicketRequest.findAllBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that returns list of ICloseTicketRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseTicketRequest data access objects
     */
    @Override
    public List<ICloseTicketRequest> findAllCloseTicketRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCloseTicketRequest.findAllBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Method that counts the number of ICloseTicketRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return Count of ICloseTicketRequest data access objects
     */
    @Override
    public int countCloseTicketRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCloseTicketRequest.countBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that counts the number of ICloseTicketRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of ICloseTicketRequest data access objects
     */
    @Override
    public int countCloseTicketRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCloseTicketRequest.countBetweenDates(start_time,end_time,is_processed);
    }

    /** Counts ICloseTicketRequest data access objects received before a given date, by group. */
    public List countCloseTicketRequestsBeforeDateByGroup(Calendar date) {
        return HibernateCloseTicketRequest.countBeforeDateByGroup(date);
    }

    /** Counts ICloseTicketRequest data access objects received after a given date, by group. */
    public List countCloseTicketRequestsAfterDateByGroup(Calendar date) {
        return HibernateCloseTicketRequest.countAfterDateByGroup(date);
    }

    /** Counts ICloseTicketRequest data access objects received between two dates, by group. */
    public List countCloseTicketRequestsBetweenDatesByGroup(Calendar start_time, Calendar end_time) {
        // This calls a two-argument group count with no is_processed flag.
        return HibernateCloseTicketRequest.countBetweenDatesByGroup(start_time,end_time);
    }

    /**
     * Select a list of all currently persisted IUpdateTicketRequest data access objects.
     *
     * @return List of IUpdateTicketRequest persistent object instances
     */
    @Override
    public List<IUpdateTicketRequest> selectAllUpdateTicketRequests() {
        return HibernateUpdateTicketRequest.selectAll();
    }

    /**
     * Create a new persistent IUpdateTicketRequest instance.
     *
     * It does not ensure that an existing persisted IUpdateTicketRequest is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IUpdateTicketRequest newUpdateTicketRequest() {
        return new HibernateUpdateTicketRequest();
    }

    /**
     * Select the persistent IUpdateTicketRequest instance based on the request ID.
     *
     * @return Persistent instance if found, otherwise null is returned.
     */
    @Override
    public IUpdateTicketRequest selectUpdateTicketRequest(String request_id) {
        return HibernateUpdateTicketRequest.select(request_id);
    }

    /**
     * Store the persistent IUpdateTicketRequest instance based on configuration for whether a
     * historical instance should be stored as well.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateUpdateTicketRequest(IUpdateTicketRequest request) {
        return insertOrUpdateUpdateTicketRequest(request,PeregrineConfigurationSingleton.getInstance().getUseHistoryTables_UpdateTicketRequests());
    }

    /**
     * Store the persistent IUpdateTicketRequest instance based on whether a historical instance
     * should be stored.
     *
     * @param request Persistent object instance.
     * @param use_history_table Flag indicating whether historical instance should be stored.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateUpdateTicketRequest(IUpdateTicketRequest request, boolean use_history_table) {
        boolean result1 = HibernateUpdateTicketRequest.insertOrUpdate(request);
        // History is attempted whatever the primary outcome; a disagreement between the two stores
        // is only logged.
        if (true == use_history_table) {
            _log.info(this.getClass().getName() + "::insertOrUpdateUpdateTicketRequest() - using history table");
            IUpdateTicketRequest historical = newUpdateTicketRequestHistorical();
            historical.setValue(request);
            historical.setRequestID(request.getRequestID());
            boolean result2 = insertOrUpdateUpdateTicketRequestHistorical(historical);
            if ((result1 != result2) && (_log.isEnabledFor(Level.WARN))) {
                StringBuilder message = new StringBuilder();
                message.append(this.getClass().getName()).append("::insertOrUpdateUpdateTicketRequest() - possible inconsistent");
                message.append(" state in with history tables: ").append(request.toString());
                _log.warn(message.toString());
            }
        }
        return result1;
    }

    /**
     * Remvoe the persistent IUpdateTicketRequest instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteUpdateTicketRequest(IUpdateTicketRequest request) {
        return HibernateUpdateTicketRequest.delete(request);
    }

    /**
     * Method that returns list of IUpdateTicketRequest data access objects that have failed processing.
     * @return List of IUpdateTicketRequest data access objects
     */
    @Override
    public List<IUpdateTicketRequest> findAllFailedUpdateTicketRequests() {
        return HibernateUpdateTicketRequest.findAllFailed();
    }

    /**
     * Method that returns list of IUpdateTicketRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return List of IUpdateTicketRequest data access objects
     */
    @Override
    public List<IUpdateTicketRequest> findAllUpdateTicketRequestsBeforeDate(Calendar date) {
        return HibernateUpdateTicketRequest.findAllBeforeDate(date,false);
    }

    /**
     * Method that returns list of IUpdateTicketRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateTicketRequest data access objects
     */
    @Override
    public List<IUpdateTicketRequest> findAllUpdateTicketRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateUpdateTicketRequest.findAllBeforeDate(date,is_processed);
    }

    /**
     * Method that counts the number of IUpdateTicketRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @return Count of IUpdateTicketRequest data access objects
     */
    @Override
    public int countUpdateTicketRequestsBeforeDate(Calendar date) {
        return HibernateUpdateTicketRequest.countBeforeDate(date,false);
    }

    /**
     * Method that counts the number of IUpdateTicketRequest data access objects that were received before a
     * a given date
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of IUpdateTicketRequest data access objects
     */
    @Override
    public int countUpdateTicketRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateUpdateTicketRequest.countBeforeDate(date,is_processed);
    }

    /**
     * Method that returns list of IUpdateTicketRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return List of IUpdateTicketRequest data access objects
     */
    @Override
    public List<IUpdateTicketRequest> findAllUpdateTicketRequestsAfterDate(Calendar date) {
        return HibernateUpdateTicketRequest.findAllAfterDate(date,false);
    }

    /**
     * Method that returns list of IUpdateTicketRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateTicketRequest data access objects
     */
    @Override
    public List<IUpdateTicketRequest> findAllUpdateTicketRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateUpdateTicketRequest.findAllAfterDate(date,is_processed);
    }

    /**
     * Method that counts the number of IUpdateTicketRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return Count of IUpdateTicketRequest data access objects
     */
    @Override
    public int countUpdateTicketRequestsAfterDate(Calendar date) {
        return HibernateUpdateTicketRequest.countAfterDate(date,false);
    }

    /**
     * Method that counts the number of IUpdateTicketRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of IUpdateTicketRequest data access objects
     */
    @Override
    public int countUpdateTicketRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateUpdateTicketRequest.countAfterDate(date,is_processed);
    }

    /**
     * Method that returns list of IUpdateTicketRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return List of IUpdateTicketRequest data access objects
     */
    @Override
    public List<IUpdateTicketRequest> findAllUpdateTicketRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateUpdateTicketRequest.findAllBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that returns list of IUpdateTicketRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateTicketRequest data access objects
     */
    @Override
    public List<IUpdateTicketRequest> findAllUpdateTicketRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateUpdateTicketRequest.findAllBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Method that counts the number of IUpdateTicketRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return Count of IUpdateTicketRequest data access objects
     */
    @Override
    public int countUpdateTicketRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateUpdateTicketRequest.countBetweenDates(start_time,end_time,false);
    }

    /**
     * Method that counts the number of IUpdateTicketRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return Count of IUpdateTicketRequest data access objects
     */
    @Override
    public int countUpdateTicketRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateUpdateTicketRequest.countBetweenDates(start_time,end_time,is_processed);
    }

    /** Counts IUpdateTicketRequest data access objects received before a given date, by group. */
    public List countUpdateTicketRequestsBeforeDateByGroup(Calendar date) {
        return HibernateUpdateTicketRequest.countBeforeDateByGroup(date);
    }

    /** Counts IUpdateTicketRequest data access objects received after a given date, by group. */
    public List countUpdateTicketRequestsAfterDateByGroup(Calendar date) {
        return HibernateUpdateTicketRequest.countAfterDateByGroup(date);
    }

    /** Counts IUpdateTicketRequest data access objects received between two dates, by group. */
    public List countUpdateTicketRequestsBetweenDatesByGroup(Calendar start_time, Calendar end_time) {
        // This calls a two-argument group count with no is_processed flag.
        return HibernateUpdateTicketRequest.countBetweenDatesByGroup(start_time,end_time);
    }

    /**
     * Select a list of all currently persisted ICreateTicketRequest historical data access objects.
     *
     * Because these are historical objects, they are read-only. The data can be used for auditing purposes,
     * but under no circumstances should they be modified or written-back to.
     *
     * @return List of ICreateTicketRequest persistent object instances
     */
    @Override
    public List<ICreateTicketRequest> selectAllCreateTicketRequestHistoricals() {
        return HibernateCreateTicketRequestHistorical.selectAll();
    }

    /**
     * Create a new persistent ICreateTicketRequest historical instance.
     *
     * This is historical, thus it is read-only. Therefore it is entirely permissible
     * to have multiple identical records, potentially placed there on purpose for the
     * purposes of auditing.
     *
     * It does NOT ensure that an existing persisted ICreateTicketRequest historical is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public ICreateTicketRequest newCreateTicketRequestHistorical() {
        return new HibernateCreateTicketRequestHistorical();
    }

    /**
     * Select the persistent ICreateTicketRequest historical instance based on the request ID.
     * This returns the broadest possible result set, thus there may be multiple historicals for
     * any given request ID.
     *
     * Historicals are read-only, thus no transactional context is guaranteed. They should be used
     * for auditing or research purposes only. They should also not be modified or written-back
     * to the persistent store.
     *
     * @return Persistent instance historical if found, otherwise null is returned.
     */
    @Override
    public ICreateTicketRequest selectCreateTicketRequestHistorical(String request_id) {
        return HibernateCreateTicketRequestHistorical.selectByRequestID(request_id);
    }

    /**
     * Store the persistent ICreateTicketRequest historical instance.
     *
     * Historicals are read-only, thus this should only be used if absolutely necessary to store a
     * historical instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    protected boolean insertOrUpdateCreateTicketRequestHistorical(ICreateTicketRequest request) {
        // This is protected because it is reached through insertOrUpdateCreateTicketRequest, which
        // builds the historical and sets its request ID first.
        return HibernateCreateTicketRequestHistorical.insertOrUpdate(request);
    }

    /**
     * Implementation of the method by which a list of ICreateTicketRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @return List of ICreateTicketRequest data access objects
     */
    @Override
    public List<ICreateTicketRequest> findAllHistoricalCreateTicketRequestsBeforeDate(Calendar date) {
        return HibernateCreateTicketRequestHistorical.findAllHistoricalBeforeDate(date,false);
    }

    /**
     * Implementation of the method by which a list of ICreateTicketRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateTicketRequest data access objects
     */
    @Override
    public List<ICreateTicketRequest> findAllHistoricalCreateTicketRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCreateTicketRequestHistorical.findAllHistoricalBeforeDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of ICreateTicketRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @return List of ICreateTicketRequest data access objects
     */
    @Override
    public List<ICreateTicketRequest> findAllHistoricalCreateTicketRequestsAfterDate(Calendar date) {
        return HibernateCreateTicketRequestHistorical.findAllHistoricalAfterDate(date,false);
    }

    /**
     * Implementation of the method by which a list of ICreateTicketRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateTicketRequest data access objects
     */
    @Override
    public List<ICreateTicketRequest> findAllHistoricalCreateTicketRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCreateTicketRequestHistorical.findAllHistoricalAfterDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of ICreateTicketRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @return List of ICreateTicketRequest data access objects
     */
    @Override
    public List<ICreateTicketRequest> findAllHistoricalCreateTicketRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCreateTicketRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,false);
    }

    /**
     * Implementation of the method by which a list of ICreateTicketRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICreateTicketRequest data access objects
     */
    @Override
    public List<ICreateTicketRequest> findAllHistoricalCreateTicketRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCreateTicketRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Select a list of all currently persisted ICloseTicketRequest historical data access objects.
     *
     * Because these are historical objects, they are read-only. The data can be used for auditing purposes,
     * but under no circumstances should they be modified or written-back to.
     *
     * @return List of ICloseTicketRequest persistent object instances
     */
    @Override
    public List<ICloseTicketRequest> selectAllCloseTicketRequestHistoricals() {
        return HibernateCloseTicketRequestHistorical.selectAll();
    }

    /**
     * Create a new persistent ICloseTicketRequest historical instance.
     *
     * This is historical, thus it is read-only. Therefore it is entirely permissible
     * to have multiple identical records, potentially placed there on purpose for the
     * purposes of auditing.
     *
     * It does NOT ensure that an existing persisted ICloseTicketRequest historical is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public ICloseTicketRequest newCloseTicketRequestHistorical() {
        return new HibernateCloseTicketRequestHistorical();
    }

    /**
     * Select the persistent ICloseTicketRequest historical instance based on the request ID.
     * This returns the broadest possible result set, thus there may be multiple historicals for
     * any given request ID.
     *
     * Historicals are read-only, thus no transactional context is guaranteed. They should be used
     * for auditing or research purposes only. They should also not be modified or written-back
     * to the persistent store.
     *
     * @return Persistent instance historical if found, otherwise null is returned.
     */
    @Override
    public ICloseTicketRequest selectCloseTicketRequestHistorical(String request_id) {
        return HibernateCloseTicketRequestHistorical.selectByRequestID(request_id);
    }

    /**
     * Store the persistent ICloseTicketRequest historical instance.
     *
     * Historicals are read-only, thus this should only be used if absolutely necessary to store a
     * historical instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    protected boolean insertOrUpdateCloseTicketRequestHistorical(ICloseTicketRequest request) {
        return HibernateCloseTicketRequestHistorical.insertOrUpdate(request);
    }

    /**
     * Implementation of the method by which a list of ICloseTicketRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @return List of ICloseTicketRequest data access objects
     */
    @Override
    public List<ICloseTicketRequest> findAllHistoricalCloseTicketRequestsBeforeDate(Calendar date) {
        return HibernateCloseTicketRequestHistorical.findAllHistoricalBeforeDate(date,false);
    }

    /**
     * Implementation of the method by which a list of ICloseTicketRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseTicketRequest data access objects
     */
    @Override
    public List<ICloseTicketRequest> findAllHistoricalCloseTicketRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateCloseTicketRequestHistorical.findAllHistoricalBeforeDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of ICloseTicketRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @return List of ICloseTicketRequest data access objects
     */
    @Override
    public List<ICloseTicketRequest> findAllHistoricalCloseTicketRequestsAfterDate(Calendar date) {
        return HibernateCloseTicketRequestHistorical.findAllHistoricalAfterDate(date,false);
    }

    /**
     * Implementation of the method by which a list of ICloseTicketRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseTicketRequest data access objects
     */
    @Override
    public List<ICloseTicketRequest> findAllHistoricalCloseTicketRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateCloseTicketRequestHistorical.findAllHistoricalAfterDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of ICloseTicketRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @return List of ICloseTicketRequest data access objects
     */
    @Override
    public List<ICloseTicketRequest> findAllHistoricalCloseTicketRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateCloseTicketRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,false);
    }

    /**
     * Implementation of the method by which a list of ICloseTicketRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of ICloseTicketRequest data access objects
     */
    @Override
    public List<ICloseTicketRequest> findAllHistoricalCloseTicketRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateCloseTicketRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Select a list of all currently persisted IUpdateTicketRequest historical data access objects.
     *
     * Because these are historical objects, they are read-only. The data can be used for auditing purposes,
     * but under no circumstances should they be modified or written-back to.
     *
     * @return List of IUpdateTicketRequest persistent object instances
     */
    @Override
    public List<IUpdateTicketRequest> selectAllUpdateTicketRequestHistoricals() {
        return HibernateUpdateTicketRequestHistorical.selectAll();
    }

    /**
     * Create a new persistent IUpdateTicketRequest historical instance.
     *
     * This is historical, thus it is read-only. Therefore it is entirely permissible
     * to have multiple identical records, potentially placed there on purpose for the
     * purposes of auditing.
     *
     * It does NOT ensure that an existing persisted IUpdateTicketRequest historical is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IUpdateTicketRequest newUpdateTicketRequestHistorical() {
        return new HibernateUpdateTicketRequestHistorical();
    }

    /**
     * Select the persistent IUpdateTicketRequest historical instance based on the request ID.
     * This returns the broadest possible result set, thus there may be multiple historicals for
     * any given request ID.
     *
     * Historicals are read-only, thus no transactional context is guaranteed. They should be used
     * for auditing or research purposes only. They should also not be modified or written-back
     * to the persistent store.
     *
     * @return Persistent instance historical if found, otherwise null is returned.
     */
    @Override
    public IUpdateTicketRequest selectUpdateTicketRequestHistorical(String request_id) {
        return HibernateUpdateTicketRequestHistorical.selectByRequestID(request_id);
    }

    /**
     * Store the persistent IUpdateTicketRequest historical instance.
     *
     * Historicals are read-only, thus this should only be used if absolutely necessary to store a
     * historical instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    protected boolean insertOrUpdateUpdateTicketRequestHistorical(IUpdateTicketRequest request) {
        return HibernateUpdateTicketRequestHistorical.insertOrUpdate(request);
    }

    /**
     * Implementation of the method by which a list of IUpdateTicketRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @return List of IUpdateTicketRequest data access objects
     */
    @Override
    public List<IUpdateTicketRequest> findAllHistoricalUpdateTicketRequestsBeforeDate(Calendar date) {
        return HibernateUpdateTicketRequestHistorical.findAllHistoricalBeforeDate(date,false);
    }

    /**
     * Implementation of the method by which a list of IUpdateTicketRequest data access objects is returned by
     * the queue date it was received before a given time
     *
     * @param date Time of request to find records before
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateTicketRequest data access objects
     */
    @Override
    public List<IUpdateTicketRequest> findAllHistoricalUpdateTicketRequestsBeforeDate(Calendar date, boolean is_processed) {
        return HibernateUpdateTicketRequestHistorical.findAllHistoricalBeforeDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of IUpdateTicketRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @return List of IUpdateTicketRequest data access objects
     */
    @Override
    public List<IUpdateTicketRequest> findAllHistoricalUpdateTicketRequestsAfterDate(Calendar date) {
        return HibernateUpdateTicketRequestHistorical.findAllHistoricalAfterDate(date,false);
    }

    /**
     * Implementation of the method by which a list of IUpdateTicketRequest data access objects is returned by
     * the queue date it was received after a given time
     *
     * @param date Time of request to find records after
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateTicketRequest data access objects
     */
    @Override
    public List<IUpdateTicketRequest> findAllHistoricalUpdateTicketRequestsAfterDate(Calendar date, boolean is_processed) {
        return HibernateUpdateTicketRequestHistorical.findAllHistoricalAfterDate(date,is_processed);
    }

    /**
     * Implementation of the method by which a list of IUpdateTicketRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @return List of IUpdateTicketRequest data access objects
     */
    @Override
    public List<IUpdateTicketRequest> findAllHistoricalUpdateTicketRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateUpdateTicketRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,false);
    }

    /**
     * Implementation of the method by which a list of IUpdateTicketRequest data access objects is returned by
     * the queue date they were received between the passed dates.
     *
     * @param start_time Start of date to return between
     * @param end_time End of date to return between
     * @param is_processed Flag indicating state of whether request was processed or not
     * @return List of IUpdateTicketRequest data access objects
     */
    @Override
    public List<IUpdateTicketRequest> findAllHistoricalUpdateTicketRequestsBetweenDates(Calendar start_time, Calendar end_time, boolean is_processed) {
        return HibernateUpdateTicketRequestHistorical.findAllHistoricalBetweenDates(start_time,end_time,is_processed);
    }

    /**
     * Select a list of all currently persisted IRetrieveTicketRequest historical data access objects.
     *
     * Because these are historical objects, they are read-only. The data can be used for auditing purposes,
     * but under no circumstances should they be modified or written-back to.
     *
     * @return List of IRetrieveTicketRequest persistent object instances
     */
    @Override
    public List<IRetrieveTicketRequest> selectAllRetrieveTicketRequestHistoricals() {
        return HibernateRetrieveTicketRequestHistorical.selectAll();
    }

    /**
     * Create a new persistent IRetrieveTicketRequest historical instance.
     *
     * This is historical, thus it is read-only. Therefore it is entirely permissible
     * to have multiple identical records, potentially placed there on purpose for the
     * purposes of auditing.
     *
     * It does NOT ensure that an existing persisted IRetrieveTicketRequest historical is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IRetrieveTicketRequest newRetrieveTicketRequestHistorical() {
        return new HibernateRetrieveTicketRequestHistorical();
    }

    /**
     * Select the persistent IRetrieveTicketRequest historical instance based on the request ID.
     * This returns the broadest possible result set, thus there may be multiple historicals for
     * any given request ID.
     *
     * Historicals are read-only, thus no transactional context is guaranteed. They should be used
     * for auditing or research purposes only. They should also not be modified or written-back
     * to the persistent store.
     *
     * @return Persistent instance historical if found, otherwise null is returned.
     */
    @Override
    public IRetrieveTicketRequest selectRetrieveTicketRequestHistorical(String request_id) {
        return HibernateRetrieveTicketRequestHistorical.selectByRequestID(request_id);
    }

    /**
     * Store the persistent IRetrieveTicketRequest historical instance.
     *
     * Historicals are read-only, thus this should only be used if absolutely necessary to store a
     * historical instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    protected boolean insertOrUpdateRetrieveTicketRequestHistorical(IRetrieveTicketRequest request) {
        return HibernateRetrieveTicketRequestHistorical.insertOrUpdate(request);
    }

    /**
     * Select a list of all currently persisted IRetrieveTicketRequest data access objects.
     *
     * @return List of IRetrieveTicketRequest persistent object instances
     */
    @Override
    public List<IRetrieveTicketRequest> selectAllRetrieveTicketRequests() {
        return HibernateRetrieveTicketRequest.selectAll();
    }

    /**
     * Create a new persistent IRetrieveTicketRequest instance.
     *
     * It does not ensure that an existing persisted IRetrieveTicketRequest is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IRetrieveTicketRequest newRetrieveTicketRequest() {
        return new HibernateRetrieveTicketRequest();
    }

    /**
     * Select the persistent IRetrieveTicketRequest instance based on the request ID.
     *
     * @return Persistent instance if found, otherwise null is returned.
     */
    @Override
    public IRetrieveTicketRequest selectRetrieveTicketRequest(String request_id) {
        return HibernateRetrieveTicketRequest.select(request_id);
    }

    /**
     * Store the persistent IRetrieveTicketRequest instance
     *
     * @param request Persistent object instance.
     *
     * @return True if successful, false otherwise.
     */
    @Override
    public boolean insertOrUpdateRetrieveTicketRequest(IRetrieveTicketRequest request) {
        // Retrieve requests are stored without a history step, although historical methods for
        // them exist above.
        return HibernateRetrieveTicketRequest.insertOrUpdate(request);
    }

    /**
     * Remvoe the persistent IRetrieveTicketRequest instance.
     *
     * @param request Persistent object instance.
     *
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteRetrieveTicketRequest(IRetrieveTicketRequest request) {
        return HibernateRetrieveTicketRequest.delete(request);
    }

    /**
     * Select a list of all currently persisted IFilterRuleSet data access objects.
     *
     * @return List of IFilterRuleSet persistent object instances
     */
    @Override
    public List<IFilterRuleSet> selectAllFilterRuleSets() {
        return HibernateFilterRuleSet.selectAll();
    }

    /**
     * Creates a new persistent IFilterRuleSet instance.
     *
     * There is no guarantee that it will be persisted. The select method should be invoked to
     * determine if an existing persisted instance already exists for this application.
     *
     * If a non-null object is returned, this objects should not be stored.
     *
     * @return Persistent instance.
     */
    @Override
    public IFilterRuleSet newFilterRuleSet() {
        // Rule sets come from a factory method rather than a constructor, unlike the request types
        // above.
        return HibernateFilterRuleSet.createNewObject();
    }

    /**
     * Select the filter rule set for the application, if it exists.
     * @param application ID of application to select active filter rule set.
     * @return Persistent instance of IFilterRuleSet if found, null if doesn't exist.
     */
    @Override
    public IFilterRuleSet findFilterRuleSetForApplication(String application) {
        return HibernateFilterRuleSet.findFilterRuleSetForApplication(application);
    }

    /**
     * Select a persisted instance of IFilterRuleSet based on its unique ID.
     * @param rule_set_id Unique ID to select rule set against.
     * @return Persistent instance of IFilterRuleSet if found, null if doesn't exist.
     */
    @Override
    public IFilterRuleSet selectFilterRuleSet(String rule_set_id) {
        return HibernateFilterRuleSet.select(rule_set_id);
    }

    /**
     * Store a persistent instance of IFilterRule object in the persistent store.
     * @param rule_set Persistent instance of IFilterRule to store.
     * @return True if record was successfully saved, false otherwise.
     */
    @Override
    public boolean insertOrUpdateFilterRuleSet(IFilterRuleSet rule_set) {
        return HibernateFilterRuleSet.insertOrUpdate(rule_set);
    }

    /**
     * Remove a persistent instance of IFilterRuleSet from the persistent store.
     * @param rule_set Persistent instance of IFilterRuleSet to remove.
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteFilterRuleSet(IFilterRuleSet rule_set) {
        return HibernateFilterRuleSet.delete(rule_set);
    }

    /**
     * Select a list of all currently persisted IThrottleRuleSet data access objects.
     *
     * @return List of IThrottleRuleSet persistent object instances
     */
    @Override
    public List<IThrottleRuleSet> selectAllThrottleRuleSets() {
        return HibernateThrottleRuleSet.selectAll();
    }

    /**
     * Creates a new persistent IThrottleRuleSet instance.
     *
     * There is no guarantee that it will be persisted. The select method should be invoked to
     * determine if an existing persisted instance already exists for this application.
     *
     * If a non-null object is returned, this objects should not be stored.
     *
     * @return Persistent instance.
     */
    @Override
    public IThrottleRuleSet newThrottleRuleSet() {
        return HibernateThrottleRuleSet.createNewObject();
    }

    /**
     * Select a persisted instance of IThrottleRuleSet based on its unique ID.
     * @param rule_set_id Unique ID to select rule set against.
     * @return Persistent instance of IThrottleRuleSet if found, null if doesn't exist.
     */
    @Override
    public IThrottleRuleSet selectThrottleRuleSet(String rule_set_id) {
        return HibernateThrottleRuleSet.select(rule_set_id);
    }

    /**
     * Store a persistent instance of IThrottleRule object in the persistent store.
     * @param rule_set Persistent instance of IThrottleRule to store.
     * @return True if record was successfully saved, false otherwise.
     */
    @Override
    public boolean insertOrUpdateThrottleRuleSet(IThrottleRuleSet rule_set) {
        return HibernateThrottleRuleSet.insertOrUpdate(rule_set);
    }

    /**
     * Remove a persistent instance of IThrottleRuleSet from the persistent store.
     * @param rule_set Persistent instance of IThrottleRuleSet to remove.
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteThrottleRuleSet(IThrottleRuleSet rule_set) {
        return HibernateThrottleRuleSet.delete(rule_set);
    }

    /**
     * Select a list of all currently persisted IStormState data access objects.
     *
     * @return List of IStormState persistent object instances
     */
    @Override
    public List<IStormState> selectAllStormStates() {
        return HibernateStormState.selectAll();
    }

    /**
     * Creates a new persistent IStormState instance.
     *
     * It does not ensure that an existing persisted IStormState is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IStormState newStormState() {
        // The cast is checked at run time; any other returned type fails here with
        // ClassCastException.
        return (IStormState) HibernateStormState.createNewObject();
    }

    /**
     * Select a persisted instance of IStormState based on its unique ID.
     * @param storm_state_id Unique ID to select storm state against.
     * @return Persistent instance of IStormState if found, null if doesn't exist.
     */
    @Override
    public IStormState selectStormState(String storm_state_id) {
        return HibernateStormState.select(storm_state_id);
    }

    /**
     * Store a persistent instance of IStormState object in the persistent store.
     * @param storm_state Persistent instance of IStormState to store.
     * @return True if record was successfully saved, false otherwise.
     */
    @Override
    public boolean insertOrUpdateStormState(IStormState storm_state) {
        return HibernateStormState.insertOrUpdate(storm_state);
    }

    /**
     * Select the storm limit state for a particular application.
     * @param application Name of application
     * @return IStormState for application
     */
    @Override
    public IStormState findApplicationStormState(String application) {
        return HibernateStormState.findApplicationStormState(application);
    }

    /**
     * Remove persistent instance of IStormStormRule from the persistent store.
     * @param storm_state Persistent instance of IStormState.
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteStormState(IStormState storm_state) {
        return HibernateStormState.delete(storm_state);
    }

    /**
     * Remove all records from IStormState persistent store
     * @return True if records were successfully removed, false otherwise.
     */
    @Override
    public boolean clearStormStates() {
        return HibernateStormState.clearStormStates();
    }

    /**
     * Increment the next rule execution index and sum for a given application and limit category
     * @param application Name of application
     * @param limit Category of state to increment
     * @return True if record was successfully incremented, false otherwise.
     */
    @Override
    public boolean incrementStormState(String application, int limit) {
        return HibernateStormState.incrementStormState(application,limit);
    }

    /**
     * Select a list of all currently persisted IRequestBufferRecord data access objects.
     *
     * @return List of IRequestBufferRecord persistent object instances
     */
    @Override
    public List<IRequestBufferRecord> selectAllRequestBufferRecords() {
        return HibernateRequestBufferRecord.selectAll();
    }

    /**
     * Creates a new persistent IRequestBufferRecord instance.
     *
     * It does not ensure that an existing persisted IRequestBufferRecord is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IRequestBufferRecord newRequestBufferRecord() {
        return HibernateRequestBufferRecord.createNewObject();
    }

    /**
     * Select a persisted instance of IRequestBufferRecord based on its unique ID.
     * @param request_record_id Unique ID to select request record against.
     * @return Persistent instance of IRequestBufferRecord if found, null if doesn't exist.
     */
    @Override
    public IRequestBufferRecord selectRequestBufferRecord(String request_record_id) {
        return HibernateRequestBufferRecord.select(request_record_id);
    }

    /**
     * Select the next available request buffer record, if one exists
     * @return IRequestBufferRecord data acess object instance
     */
    @Override
    public IRequestBufferRecord selectNextAvailableRecord() {
        return HibernateRequestBufferRecord.selectNextAvailableRecord();
    }

    /**
     * Clear a request buffer record of all of its data elements and release the lock back to
     * available
     * @param request_record_id Unique identifier of request buffer record to clear.
     * @return True if record was successfully cleared, false otherwise.
     */
    @Override
    public boolean deleteRequestBufferRecord(String request_record_id) {
        // Buffer records are removed by ID, whereas the other delete methods here take the object.
        return HibernateRequestBufferRecord.delete(request_record_id);
    }

    /**
     * Store a persistent instance of IRequestBufferRecord object in the persistent store.
     * @param request_record Persistent instance of IRequestBufferRecord to store.
     * @return True if record was successfully saved, false otherwise.
     */
    @Override
    public boolean insertOrUpdateRequestBufferRecord(IRequestBufferRecord request_record) {
        return HibernateRequestBufferRecord.insertOrUpdate(request_record);
    }

    /**
     * Select a list of all currently persisted ISpoolRecord data access objects.
     *
     * @return List of ISpoolRecord persistent object instances
     */
    @Override
    public List<ISpoolRecord> selectAllSpoolRecords() {
        return HibernateSpoolRecord.selectAll();
    }

    /**
     * Creates a new persistent ISpoolRecord instance.
     *
     * It does not ensure that an existing persisted ISpoolRecord is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public ISpoolRecord newSpoolRecord() {
        return HibernateSpoolRecord.createNewObject();
    }

    /**
     * Select a persisted instance of ISpoolRecord based on its unique ID.
     * @param spool_record_id Unique ID to select spool record against.
     * @return Persistent instance of ISpoolRecord if found, null if doesn't exist.
     */
    @Override
    public ISpoolRecord selectSpoolRecord(String spool_record_id) {
        return HibernateSpoolRecord.select(spool_record_id);
    }

    /**
     * Store a persistent instance of ISpoolRecord object in the persistent store.
     * @param spool_record Persistent instance of ISpoolRecord to store.
     * @return True if record was successfully saved, false otherwise.
     */
    @Override
    public boolean insertOrUpdateSpoolRecord(ISpoolRecord spool_record) {
        return HibernateSpoolRecord.insertOrUpdate(spool_record);
    }

    /**
     * Select a list of all currently persisted IHttpRequest data access objects.
     *
     * @return List of IHttpRequest persistent object instances
     */
    @Override
    public List<IHttpRequest> selectAllHttpRequests() {
        return HibernateHttpRequest.selectAll();
    }

    /**
     * Method that returns list of IHttpRequest data access objects from a remote address that were
     * received between two given dates
     *
     * @param remote_address Remote address requested from
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return List of IHttpRequest data access objects
     */
    @Override
    public List<IHttpRequest> selectHttpRequestsBetweenTimeForRemoteAddress(String remote_address, Calendar start_time, Calendar end_time) {
        return HibernateHttpRequest.selectHttpRequestsBetweenTimeForRemoteAddress(remote_address,start_time,end_time);
    }

    /** {@inheritDoc} */
    @Override
    public List<IHttpRequest> findHttpRequestsProcessed(boolean is_processed, Calendar start_time, Calendar end_time) {
        return HibernateHttpRequest.findHttpRequestsProcessed(is_processed,start_time,end_time);
    }

    /**
     * Creates a new persistent IHttpRequest instance.
     *
     * It does not ensure that an existing persisted IHttpRequest is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IHttpRequest createHttpRequest() {
        // The cast is checked at run time; any other returned type fails here with
        // ClassCastException.
        return (IHttpRequest) HibernateHttpRequest.createNewObject();
    }

    /**
     * Select a persisted instance of IHttpRequest based on its unique ID.
     * @param row_id Unique ID to select request record against.
     * @return Persistent instance of IHttpRequest if found, null if doesn't exist.
     */
    @Override
    public IHttpRequest selectHttpRequest(String row_id) {
        return HibernateHttpRequest.select(row_id);
    }

    /**
     * Store a persistent instance of IHttpRequest object in the persistent store.
     * @param request Persistent instance of IHttpRequest to store.
     * @return True if record was successfully saved, false otherwise.
     */
    @Override
    public boolean insertOrUpdateHttpRequest(IHttpRequest request) {
        return HibernateHttpRequest.insertOrUpdate(request);
    }

    /**
     * Store an incoming HTTP request together with its headers, parameters, attributes and cookies.
     *
     * @param request Servlet request to record.
     * @return True if the request was recorded, false if an error occurred.
     */
    @Override
    public boolean recordHttpRequest(HttpServletRequest request) {
        // Any exception in the sequence ends the method with false. Rows already stored before the
        // exception remain stored; nothing here removes them.
        try {
            // The parent request is stored first because its row ID links every header, parameter,
            // attribute and cookie row stored below.
            IHttpRequest savedRequest = createHttpRequest();
            savedRequest.setValue(request);
            // The boolean result of this store is not checked. The child rows are stored even if
            // it returned false.
            insertOrUpdateHttpRequest(savedRequest);
            _log.info("Saved request: "+savedRequest.getRowID());
            for (Enumeration headerNames = request.getHeaderNames(); headerNames.hasMoreElements();) {
                // The raw Enumeration yields Object, so each name is turned into a String with
                // toString().
                String header_name = headerNames.nextElement().toString();
                IHttpHeader header = createHttpHeader();
                header.setRequestID(savedRequest.getRowID());
                header.setHeaderName(header_name);
                // For a repeated header, getHeader returns only the first value, so only that
                // value is recorded.
                header.setHeaderValue(request.getHeader(header_name));
                insertOrUpdateHttpHeader(header);
                _log.info(String.format("--- Saving Header ( %s )",header_name));
            }
            for (Enumeration paramNames = request.getParameterNames(); paramNames.hasMoreElements();) {
                String param_name = paramNames.nextElement().toString();
                IHttpParameter parameter = createHttpParameter();
                parameter.setRequestID(savedRequest.getRowID());
                parameter.setParameterName(param_name);
                // For a multi-valued parameter, getParameter returns only the first value, so only
                // that value is recorded.
                parameter.setParameterValue(request.getParameter(param_name));
                insertOrUpdateHttpParameter(parameter);
                _log.info(String.format("--- Saving Parameter ( %s )",param_name));
            }
            for (Enumeration attrNames = request.getAttributeNames(); attrNames.hasMoreElements();) {
                String attr_name = attrNames.nextElement().toString();
                Object attr_value = request.getAttribute(attr_name);
                IHttpAttribute attribute = createHttpAttribute();
                attribute.setRequestID(savedRequest.getRowID());
                attribute.setAttributeName(attr_name);
                // Attributes can hold any object. A null value is stored as null, and any other
                // value is stored as its toString() text.
                attribute.setAttributeValue(null != attr_value ? attr_value.toString() : null);
                insertOrUpdateHttpAttribute(attribute);
                // The attribute value itself is written to the info log, not just its name.
                _log.info(String.format("--- Saving Attribute ( %s, %s )",attr_name,attribute.getAttributeValue()));
            }
            // getCookies returns null when the request carries no cookies, so the loop is skipped
            // rather than dereferencing null.
            Cookie[] cookies = request.getCookies();
            if (null != cookies) {
                for (int counter = 0; counter < cookies.length; counter++) {
                    IHttpCookie cookie = createHttpCookie();
                    // setValue runs before setRequestID, so the link to the saved request is what
                    // ends up on the cookie row.
                    cookie.setValue(cookies[counter]);
                    cookie.setRequestID(savedRequest.getRowID());
                    insertOrUpdateHttpCookie(cookie);
                    _log.info(String.format("--- Saving Cookie ( %s )",cookie.getCookieName()));
                }
            }
            // True means no exception was thrown. The false results of individual insertOrUpdate
            // calls are not checked.
            return true;
        } catch (Exception exception) {
            // The exception is logged with its stack trace before the failure is reported as
            // false.
            _log.error(exception.getMessage(),exception);
            return false;
        }
    }

    /**
     * Select a list of all currently persisted IHttpParameter data access objects.
     *
     * @return List of IHttpParameter persistent object instances
     */
    @Override
    public List<IHttpParameter> selectAllHttpParameters() {
        return HibernateHttpParameter.selectAll();
    }

    /**
     * Select a list of currently persisted IHttpParameter data access objects associated
     * with a specified request ID
     *
     * @return List of IHttpParameter persistent object instances
     */
    @Override
    public List<IHttpParameter> selectHttpParametersForRequest(String request_id) {
        return HibernateHttpParameter.selectHttpParametersForRequest(request_id);
    }

    /**
     * Creates a new persistent IHttpParameter instance.
     *
     * It does not ensure that an existing persisted IHttpParameter is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IHttpParameter createHttpParameter() {
        // The cast is checked at run time; any other returned type fails here with
        // ClassCastException.
        return (IHttpParameter) HibernateHttpParameter.createNewObject();
    }

    /**
     * Select a persisted instance of IHttpParameter based on its unique ID.
     * @param row_id Unique ID to select parameter record against.
     * @return Persistent instance of IHttpParameter if found, null if doesn't exist.
     */
    @Override
    public IHttpParameter selectHttpParameter(String row_id) {
        return HibernateHttpParameter.select(row_id);
    }

    /**
     * Store a persistent instance of IHttpParameter object in the persistent store.
     * @param request Persistent instance of IHttpParameter to store.
     * @return True if record was successfully saved, false otherwise.
     */
    @Override
    public boolean insertOrUpdateHttpParameter(IHttpParameter request) {
        return HibernateHttpParameter.insertOrUpdate(request);
    }

    /**
     * Select a list of all currently persisted IHttpAttribute data access objects.
     *
     * @return List of IHttpAttribute persistent object instances
     */
    @Override
    public List<IHttpAttribute> selectAllHttpAttributes() {
        return HibernateHttpAttribute.selectAll();
    }

    /**
     * Select a list of currently persisted IHttpAttribute data access objects associated
     * with a specified request ID
     *
     * @return List of IHttpAttribute persistent object instances
     */
    @Override
    public List<IHttpAttribute> selectHttpAttributesForRequest(String request_id) {
        return HibernateHttpAttribute.selectHttpAttributesForRequest(request_id);
    }

    /**
     * Creates a new persistent IHttpAttribute instance.
     *
     * It does not ensure that an existing persisted IHttpAttribute is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IHttpAttribute createHttpAttribute() {
        return HibernateHttpAttribute.createNewObject();
    }

    /**
     * Select a persisted instance of IHttpAttribute based on its unique ID.
     * @param row_id Unique ID to select attribute record against.
     * @return Persistent instance of IHttpAttribute if found, null if doesn't exist.
     */
    @Override
    public IHttpAttribute selectHttpAttribute(String row_id) {
        return HibernateHttpAttribute.select(row_id);
    }

    /**
     * Store a persistent instance of IHttpHttpAttribute object in the persistent store.
     * @param request Persistent instance of IHttpAttribute to store.
     * @return True if record was successfully saved, false otherwise.
     */
    @Override
    public boolean insertOrUpdateHttpAttribute(IHttpAttribute request) {
        return HibernateHttpAttribute.insertOrUpdate(request);
    }

    /**
     * Select a list of all currently persisted IHttpHeader data access objects.
     *
     * @return List of IHttpHeader persistent object instances
     */
    @Override
    public List<IHttpHeader> selectAllHttpHeaders() {
        return HibernateHttpHeader.selectAll();
    }

    /**
     * Select a list of currently persisted IHttpHeader data access objects associated
     * with a specified request ID
     *
     * @return List of IHttpHeader persistent object instances
     */
    @Override
    public List<IHttpHeader> selectHttpHeadersForRequest(String request_id) {
        return HibernateHttpHeader.selectHttpHeadersForRequest(request_id);
    }

    /**
     * Creates a new persistent IHttpHeader instance.
     *
     * It does not ensure that an existing persisted IHttpHeader is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IHttpHeader createHttpHeader() {
        return HibernateHttpHeader.createNewObject();
    }

    /**
     * Select a persisted instance of IHttpHeader based on its unique ID.
     * @param row_id Unique ID to select header record against.
     * @return Persistent instance of IHttpHeader if found, null if doesn't exist.
     */
    @Override
    public IHttpHeader selectHttpHeader(String row_id) {
        return HibernateHttpHeader.select(row_id);
    }

    /**
     * Store a persistent instance of IHttpHeader object in the persistent store.
     * @param Header Persistent instance of IHttpHeader to store.
     * @return True if record was successfully saved, false otherwise.
     */
    @Override
    public boolean insertOrUpdateHttpHeader(IHttpHeader Header) {
        return HibernateHttpHeader.insertOrUpdate(Header);
    }

    /**
     * Select a list of all currently persisted IHttpCookie data access objects.
     *
     * @return List of IHttpCookie persistent object instances
     */
    @Override
    public List<IHttpCookie> selectAllHttpCookies() {
        return HibernateHttpCookie.selectAll();
    }

    /**
     * Select a list of currently persisted IHttpCookie data access objects associated
     * with a specified request ID
     *
     * @return List of IHttpCookie persistent object instances
     */
    @Override
    public List<IHttpCookie> selectHttpCookiesForRequest(String request_id) {
        return HibernateHttpCookie.selectHttpCookiesForRequest(request_id);
    }

    /**
     * Creates a new persistent IHttpCookie instance.
     *
     * It does not ensure that an existing persisted IHttpCookie is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IHttpCookie createHttpCookie() {
        return HibernateHttpCookie.createNewObject();
    }

    /**
     * Select a persisted instance of IHttpCookie based on its unique ID.
     * @param row_id Unique ID to select cookie record against.
     * @return Persistent instance of IHttpCookie if found, null if doesn't exist.
     */
    @Override
    public IHttpCookie selectHttpCookie(String row_id) {
        return HibernateHttpCookie.select(row_id);
    }

    /**
     * Store a persistent instance of IHttpCookie object in the persistent store.
     * @param request Persistent instance of IHttpCookie to store.
     * @return True if record was successfully saved, false otherwise.
     */
    @Override
    public boolean insertOrUpdateHttpCookie(IHttpCookie request) {
        return HibernateHttpCookie.insertOrUpdate(request);
    }

    /**
     * Select a list of all currently persisted IUserRecord data access objects.
     *
     * @return List of IUserRecord persistent object instances
     */
    @Override
    public List<IUserRecord> selectAllUserRecords() {
        return HibernateUserRecord.selectAll();
    }

    /**
     * Creates a new persistent IUserRecord instance.
     *
     * It does not ensure that an existing persisted IUserRecord is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IUserRecord createUserRecord() {
        return HibernateUserRecord.createNewObject();
    }

    /**
     * Select a persisted instance of IUserRecord based on its unique ID.
     * @param row_id Unique ID to select user record against.
     * @return Persistent instance of IUserRecord if found, null if doesn't exist.
     */
    @Override
    public IUserRecord selectUserRecord(String row_id) {
        return HibernateUserRecord.select(row_id);
    }

    /**
     * Store a persistent instance of IUserRecord object in the persistent store.
     * @param record Persistent instance of IUserRecord to store.
     * @return True if record was successfully saved, false otherwise.
     */
    @Override
    public boolean insertOrUpdateUserRecord(IUserRecord record) {
        return HibernateUserRecord.insertOrUpdate(record);
    }

    /**
     * Select a list of all currently persisted IQueuedAsynchronousRequest data access objects.
     *
     * @return List of IQueuedAsynchronousRequest persistent object instances
     */
    @Override
    public List<IQueuedAsynchronousRequest> selectAllQueuedAsynchronousRequests() {
        return HibernateQueuedAsynchronousRequest.selectAll();
    }

    /**
     * Create a new persistent IQueuedAsynchronousRequest instance.
     *
     * It does not ensure that an existing persisted IQueuedAsynchronousRequest is not already present.
     *
     * @return Persistent instance.
     */
    @Override
    public IQueuedAsynchronousRequest newQueuedAsynchronousRequest() {
        return new HibernateQueuedAsynchronousRequest();
    }

    /**
     * Select a persistent IQueuedAsynchronousRequest instance based on its unique ID.
     * @param request_id Unique message ID  to select request record against.
     * @return Persistent instance of IQueuedAsynchronousRequest if found, null if doesn't exist.
     */
    @Override
    public IQueuedAsynchronousRequest selectQueuedAsynchronousRequest(String request_id) {
        return HibernateQueuedAsynchronousRequest.select(request_id);
    }

    /**
     * Store a persistent instance of IQueuedAsynchronousRequest object in the persistent store.
     * @param request Persistent instance of IQueuedAsynchronousRequest to store.
     * @return True if record was successfully saved, false otherwise.
     */
    @Override
    public boolean insertOrUpdateQueuedAsynchronousRequest(IQueuedAsynchronousRequest request) {
        return HibernateQueuedAsynchronousRequest.insertOrUpdate(request);
    }

    /**
     * Store a persistent instance of IQueuedAsynchronousRequest object in the persistent store.
     * The history flag is ignored.
     * @param request Persistent instance of IQueuedAsynchronousRequest to store.
     * @param use_history_table Flag indicating if history should also be stored.
     * @return True if record was successfully saved, false otherwise.
     */
    public boolean insertOrUpdateQueuedAsynchronousRequest(IQueuedAsynchronousRequest request, boolean use_history_table) {
        // This delegates to the same store as the one-argument form.
        return HibernateQueuedAsynchronousRequest.insertOrUpdate(request);
    }

    /**
     * Remove a persistent instance of IQueuedAsynchronousRequest from the persistent store.
     * @param request Persistent instance of IQueuedAsynchronousRequest to remove.
     * @return True if record was successfully removed, false otherwise.
     */
    @Override
    public boolean deleteQueuedAsynchronousRequest(IQueuedAsynchronousRequest request) {
        return HibernateQueuedAsynchronousRequest.delete(request);
    }

    /**
     * Select a persistent instance IQueuedAsynchronousRequest based on its request type and unique ID.
     * @param request_type Type of asychronous request to search for.
     * @param request_id Unique message ID  to select request record against.
     * @return Persistent instance of IQueuedAsynchronousRequest if found, null if doesn't exist.
     */
    @Override
    public IQueuedAsynchronousRequest findQueuedAsynchronousRequest(String request_type, String request_id) {
        return HibernateQueuedAsynchronousRequest.findRequest(request_type,request_id);
    }

    /**
     * Method that returns list of IQueuedAsynchronousRequest data access objects that were received before
     * a given date
     *
     * @param date Time of request to find records before
     * @return List of IQueuedAsynchronousRequest data access objects
     */
    @Override
    public List<IQueuedAsynchronousRequest> findAllQueuedAsynchronousRequestsBeforeDate(Calendar date) {
        // Queued asynchronous requests have no is_processed filter in any of the date queries.
        return HibernateQueuedAsynchronousRequest.findAllBeforeDate(date);
    }

    /**
     * Method that counts the number of IQueuedAsynchronousRequest data access objects that were
     * received before a given date
     *
     * @param date Time of request to find records before
     * @return Count of IQueuedAsynchronousRequest data access objects
     */
    @Override
    public int countQueuedAsynchronousRequestsBeforeDate(Calendar date) {
        return HibernateQueuedAsynchronousRequest.countBeforeDate(date);
    }

    /**
     * Method that returns list of IQueuedAsynchronousRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return List of IQueuedAsynchronousRequest data access objects
     */
    @Override
    public List<IQueuedAsynchronousRequest> findAllQueuedAsynchronousRequestsAfterDate(Calendar date) {
        return HibernateQueuedAsynchronousRequest.findAllAfterDate(date);
    }

    /**
     * Method that counts the number of IQueuedAsynchronousRequest data access objects that were received after a
     * a given date
     *
     * @param date Time of request to find records after
     * @return Count of IQueuedAsynchronousRequest data access objects
     */
    @Override
    public int countQueuedAsynchronousRequestsAfterDate(Calendar date) {
        return HibernateQueuedAsynchronousRequest.countAfterDate(date);
    }

    /**
     * Method that returns list of IQueuedAsynchronousRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return List of IQueuedAsynchronousRequest data access objects
     */
    @Override
    public List<IQueuedAsynchronousRequest> findAllQueuedAsynchronousRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateQueuedAsynchronousRequest.findAllBetweenDates(start_time,end_time);
    }

    /**
     * Method that counts the number of IQueuedAsynchronousRequest data access objects that were received between
     * two given dates
     *
     * @param start_time Beginning of time frame to find records
     * @param end_time Ending of time frame to find records
     * @return Count of IQueuedAsynchronousRequest data access objects
     */
    @Override
    public int countQueuedAsynchronousRequestsBetweenDates(Calendar start_time, Calendar end_time) {
        return HibernateQueuedAsynchronousRequest.countBetweenDates(start_time,end_time);
    }
}
