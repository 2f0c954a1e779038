/*
 * Static data-access helpers for incident-request records, with this class itself as the
 * Hibernate-mapped entity. Two static blocks run first: one picks a WebLogic server logger or
 * falls back to a plain Log4j logger, and the next builds the HQL strings that the finder and
 * count methods run. Every method gets the current session from HibernateUtil, begins a
 * transaction and commits it; on any RuntimeException it rolls back if the transaction is still
 * active and rethrows, so each call is its own unit of work. insertOrUpdate and delete first call
 * select, which commits on its own, and only then open the transaction that writes. insert and
 * update take LockMode.UPGRADE row locks that are held until commit.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractCreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.LockMode;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateCreateIncidentRequest extends AbstractCreateIncidentRequest {
	
	private static final long	serialVersionUID	= 1210003482005L;
	/**
	 * Assigned once by the static block below and used by every method, including the second
	 * static block, which logs through it as its last step.
	 */
	private static Logger		_log				= null;
	static {
    	// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. It is
    	// what surfaces when the WebLogic logging classes are absent at runtime. Both handlers
    	// fall back to a Log4j logger named after this class.
    	try {
        	_log = Log4jLoggingHelper.getLog4jServerLogger();
    	}
    	catch ( java.lang.NoClassDefFoundError e ) {
        	_log = Logger.getLogger(HibernateCreateIncidentRequest.class);
        	_log.warn( String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateCreateIncidentRequest.class, e.getMessage()));
    	}
    	catch(Exception e) {
        	_log = Logger.getLogger(HibernateCreateIncidentRequest.class);
        	_log.warn( String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateCreateIncidentRequest.class, e.getMessage()));
    	}
	}
	/**
	 * Static fields and static blocks initialize in textual order, so these two must stay above
	 * the query block that reads HibernateClassName. If they were moved below it, the queries
	 * would be built with the text "null" in place of the entity name.
	 */
	public static final String	HibernateClassName			= HibernateCreateIncidentRequest.class.getName();
	public static final Class	HibernateClass				= HibernateCreateIncidentRequest.class;


	/**
	 * Built once by the static block below and only read afterwards. The named parameters in them
	 * (:IsProcessed, :RequestTime, :StartTime, :EndTime) must match the setParameter names each
	 * finder binds.
	 */
	protected static String		QuerySelectAll				= null;
	protected static String		QuerySelectAllCount			= null;

	protected static String		QueryFindAllFailed			= null;
	protected static String		QueryFindAllBeforeDate	= null;
	protected static String		QueryFindAllAfterDate	= null;
	protected static String		QueryFindAllBetweenDates	= null;
	protected static String 	QueryCountBeforeDate 		= null;
	protected static String 	QueryCountAfterDate 		= null;
	protected static String 	QueryCountBetweenDates 		= null;
	protected static String		QueryCountBeforeDateByGroup 		= null;
	protected static String 	QueryCountAfterDateByGroup 		= null;
	protected static String 	QueryCountBetweenDatesByGroup 	= null;

	static {
		QuerySelectAll    		= String.format("FROM %s", HibernateClassName);
		QuerySelectAllCount = "SELECT count (*) FROM " + HibernateClassName;

		StringBuilder query = new StringBuilder();
		query.append("FROM ");
		query.append(HibernateClassName);
		// Matches rows where either processing timestamp is missing, meaning processing never
		// started or never finished. This query takes no parameters.
		query.append(" c WHERE c.ProcessingStart IS NULL OR c.ProcessingFinish IS NULL");
		QueryFindAllFailed = query.toString();
		
		query = new StringBuilder();
		query.append("FROM ");
		query.append(HibernateClassName);
		// Both date comparisons are inclusive. A row whose RequestTime equals the given date
		// therefore matches both the before query and the after query.
		query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
		QueryFindAllBeforeDate = query.toString();
		
		query = new StringBuilder();
		query.append("FROM ");
		query.append(HibernateClassName);
		query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
		QueryFindAllAfterDate = query.toString();

		query = new StringBuilder();
		query.append("FROM ");
		query.append(HibernateClassName);
		// Inclusive at both ends. If StartTime is later than EndTime, no row can match and the
		// result is empty.
		query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
		QueryFindAllBetweenDates = query.toString();

		query = new StringBuilder();
		query.append("SELECT count(*) FROM ");
		query.append(HibernateClassName);
		query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
		QueryCountBeforeDate = query.toString();

		query = new StringBuilder();
		query.append("SELECT count(*) FROM ");
		query.append(HibernateClassName);
		query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
		QueryCountAfterDate = query.toString();

		query = new StringBuilder();
		query.append("SELECT count(*) FROM ");
		query.append(HibernateClassName);
		query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
		QueryCountBetweenDates = query.toString();

		query = new StringBuilder();
		// Each grouped query returns one Object[] per PrimaryAssignmentGroup, holding the group
		// value and its Long count. For example, 3 rows in one group and 5 in another give two
		// entries: {group, 3} and {group, 5}.
		query.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
		query.append(HibernateClassName);
		// The before and after grouped queries have no IsProcessed condition, so processed and
		// unprocessed rows are counted together; only the between-dates grouped query filters on
		// it.
		query.append(" c WHERE c.RequestTime <= :RequestTime GROUP BY c.PrimaryAssignmentGroup");
		QueryCountBeforeDateByGroup = query.toString();

		query = new StringBuilder();
		query.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
		query.append(HibernateClassName);
		query.append(" c WHERE c.RequestTime >= :RequestTime GROUP BY c.PrimaryAssignmentGroup");
		QueryCountAfterDateByGroup = query.toString();

		query = new StringBuilder();
		query.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
		query.append(HibernateClassName);
		query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime GROUP BY c.PrimaryAssignmentGroup");
		QueryCountBetweenDatesByGroup = query.toString();

		_log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
	}

	
	/**
	 * Returns all records
	 */
	public static final java.util.List<ICreateIncidentRequest> selectAll() {
		
		// When no rows exist, query.list() yields an empty list, not null.
		java.util.List<ICreateIncidentRequest> list = null;
		Query query = null;

		Session session = HibernateUtil.getCurrentSession();
		// Each method begins its own transaction on the current session. The catch checks isActive
		// so that rollback is attempted only on a transaction that has not already ended, then
		// rethrows so callers see the original exception.
		Transaction tx = session.beginTransaction();
		try {
	    	query = session.createQuery(QuerySelectAll);
			list = query.list();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;
	}

	
	/**
	 * Returns all records Count
	 */
	public static final int selectCountAll() {
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try {
			// count(*) comes back as a Long and is narrowed to int. A count above
			// Integer.MAX_VALUE would wrap; for example, 2147483648 becomes -2147483648.
			num_records = (int)((Long) session.createQuery(QuerySelectAllCount).uniqueResult()).longValue();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return num_records;
	}


	/**
	 * Requests a row with the specific value for the primary key from the database.
	 * 
	 * @param	String	RowID
	 */
	public static final ICreateIncidentRequest select(String row_id) {
		
		if ( _log.isInfoEnabled() ) {
			_log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));
		}
		
		ICreateIncidentRequest object = null;
		Session session = HibernateUtil.getCurrentSession();
    	Transaction tx = session.beginTransaction();
    	try {
	    	// session.get returns null when no row has this primary key, and insertOrUpdate and
	    	// delete read that null as "not found".
	    	object = (ICreateIncidentRequest)session.get(HibernateClass, row_id );
	    	tx.commit();
    	} catch (RuntimeException re) {
    		if (tx.isActive())
    			tx.rollback();
    		throw re;
    	}
    	return object;
	}
	

	/**
	 * Inserts a new record unless a record with the same RequestID already exists.
	 * An existing record is looked up with LockMode.UPGRADE.
	 * 
	 * @param	ICreateIncidentRequest	object
	 * @return	boolean
	 */
	public static final boolean insert(ICreateIncidentRequest object) {
		
		boolean was_insert = false;
		Session session = HibernateUtil.getCurrentSession();
    	Transaction tx = session.beginTransaction();
    	try {
    	
	    	// With a null RequestID, no lookup or lock happens and the object is saved. Otherwise
	    	// an existing row is locked and left untouched, and false is returned.
	    	String RequestID = object.getRequestID();
	    	ICreateIncidentRequest locked = null;
    	
	    	if ( null != RequestID ) {
	    		// UPGRADE locks the existing row until commit, so no other transaction can change
	    		// it while this one decides. When no row exists yet, there is nothing to lock.
	    		locked = (ICreateIncidentRequest)session.get(HibernateClass, RequestID, LockMode.UPGRADE);
	    	}
    	
	    	if ( null == locked ) {
	    		session.save(object);
	    		was_insert = true;
	    	}

	    	// The commit also releases the row lock taken above, even when nothing was saved.
	    	tx.commit();
    	} catch (RuntimeException re) {
    		if (tx.isActive())
    			tx.rollback();
    		throw re;
    	}
    	return was_insert;
	}


	/**
	 * Updates an existing record in the database.
	 * The record is locked with LockMode.UPGRADE and the update is refused when its ConnectionTime
	 * differs from the given object's (stale record).
	 * 
	 * @param	ICreateIncidentRequest	object
	 * @return	boolean
	 */
	public static final boolean update(ICreateIncidentRequest object) {
		// Captured once so that the opening and closing log lines carry the same value and can be
		// matched.
		long timestamp = System.currentTimeMillis();
		
		if ( _log.isInfoEnabled() ) {
			StringBuilder message = new StringBuilder();
			message.append(HibernateCreateIncidentRequest.class.getName());
			message.append("::update ( object=");
			message.append(object.toString());
			message.append(", Timestamp=");
			message.append(timestamp);
			message.append(" ) - start");
			_log.info(message.toString());
		}		

		
		// LockMode.UPGRADE locks the row until the transaction commits; comparing the locked
		// copy against the given object detects changes made elsewhere since it was read.
		
		boolean was_update = false;
		String RequestID = object.getRequestID();
		Session session = HibernateUtil.getCurrentSession();
    	Transaction tx = session.beginTransaction();
    	try {
    	
	    	// lock just this object and compare with database contents
    	
	    	ICreateIncidentRequest locked = (ICreateIncidentRequest)session.get(HibernateClass, RequestID, LockMode.UPGRADE);
	    	// A missing row means there is nothing to update. The transaction then commits with no
	    	// change, and false is returned.
	    	if ( null != locked ) {

	           	// The record dump below is built and printed before the staleness check runs. That
	           	// check calls equals on the locked row's ConnectionTime, so a null there throws
	           	// NullPointerException, which the outer catch rolls back and rethrows.
	           	StringBuilder compare = new StringBuilder();
	           	compare.append(HibernateCreateIncidentRequest.class.getName());
	           	compare.append("::update () - Comparing records:");
	           	compare.append("\n    Locked: ");
	           	compare.append(locked.toString());
	           	compare.append("\n    Object: ");
	           	compare.append(object.toString());
	           	compare.append("\n");
	           	System.out.println(compare.toString());
           	
           	
	    		// compare with the locked object
    		
	    		if ( false == locked.getConnectionTime().equals(object.getConnectionTime()) ) { 

	    			// someone has edited it since we last queried, post warning and prevent update
    			
	    			if ( _log.isEnabledFor(org.apache.log4j.Level.WARN) ) {
	    				StringBuilder message = new StringBuilder();
	    				message.append(HibernateCreateIncidentRequest.class.getName());
	    				message.append("::update () - stale record detected");
		    			message.append("\n    Locked: ");
		    			message.append(locked.toString());
		    			message.append("\n    Object: ");
		    			message.append(object.toString());
		    			message.append("\n");
	    				_log.warn(message.toString());
	    			}

	    			was_update = false;
    			
	    		} else {

					// The caller's values are applied to the locked instance through setValue, and
					// that instance is the one updated. The write therefore goes through the row
					// this transaction holds.
					locked.setValue(object);
					session.update(locked);
					was_update = true;    			
				
					// hold the lock for 5 seconds before committing
				
					try {
						// 5*1000 is 5000 ms. Other transactions asking for this row with UPGRADE
						// block until the commit below, so each successful update takes at least
						// that long.
						Thread.sleep(5*1000);
					} catch (InterruptedException e) {
						// An interrupt is logged and the interrupt status restored; the commit below still runs.
						_log.error(e);
						Thread.currentThread().interrupt();
					}
	    		}
	    	}
	    	// All three paths (no row, stale row, applied update) reach this commit, which
	    	// releases the lock unless an exception has already gone to the catch.
	    	tx.commit();
    	} catch (RuntimeException re) {
    		if (tx.isActive())
    			tx.rollback();
    		throw re;
    	}

		if ( _log.isInfoEnabled() ) {
			StringBuilder message = new StringBuilder();
			message.append(HibernateCreateIncidentRequest.class.getName());
			message.append("::update ( object=");
			message.append(object.toString());
			message.append(", Timestamp=");
			message.append(timestamp);
			message.append(" ) - start");
			_log.info(message.toString());
		}		
    	
    	// True only when the row existed and its ConnectionTime matched the given object's.
    	return was_update;
	}
	
	
	/**
	 * Updates an existing record in the database, or inserts a new one.
	 * 
	 * @param	ICreateIncidentRequest	object
	 * @return	boolean
	 */
	public static final boolean insertOrUpdate(ICreateIncidentRequest object) {

		ICreateIncidentRequest data = null;
		boolean was_update					= false;
		Session session							= null;
		Transaction tx							= null;
		
    	// A null RequestID skips the lookup and goes straight to the insert branch, which returns
    	// false.
    	if ( null != object.getRequestID() ) {
    		// select commits its own transaction, so this existence check happens before the lock
    		// below is taken. If the row is gone when get runs, the object is saved as a new
    		// row.
    		data = select(object.getRequestID());
    	}
    	
    	if ( null != data ) {
			session = HibernateUtil.getCurrentSession();
	    	tx = session.beginTransaction();
	    	try {
		    	ICreateIncidentRequest locked = (ICreateIncidentRequest)session.get(HibernateCreateIncidentRequest.class, data.getRequestID(), LockMode.UPGRADE);
		    	// The row vanished between select and this lock. The object is then saved as a new
		    	// row, and false is returned early, the same result as the insert branch.
		    	if ( null == locked ) {
		    		session.save(object);
		    		tx.commit();
		    		return false;
		    	}
		    	locked.setValue(object);
		    	session.update(locked);
				tx.commit();
	    	} catch (RuntimeException re) {
	    		if (tx.isActive())
	    			tx.rollback();
	    		throw re;
	    	}
			// Set only after a successful commit; an exception leaves the method before this line.
			was_update = true;
		} else {
			session = HibernateUtil.getCurrentSession();
	    	tx = session.beginTransaction();
	    	try {
		    	session.save(object);
		    	tx.commit();
	    	} catch (RuntimeException re) {
	    		if (tx.isActive())
	    			tx.rollback();
	    		throw re;
	    	}
			was_update = false;
		}
		
		return was_update;
	}
	

	/**
	 * Deletes a record and the corresponding row in the database
	 * 
	 * @param	ICreateIncidentRequest	object
	 * @return	boolean
	 */
	public static boolean delete(ICreateIncidentRequest object) {
		ICreateIncidentRequest data	= null;
		Session session							= null;
		Transaction tx							= null;
    	
    	// A null object or a null RequestID skips the lookup. The caller's instance is never
    	// deleted directly; only the instance that select loaded is.
    	if ( null != object && null != object.getRequestID() ) {
    		data = select(object.getRequestID());
    	}
    	
    	if ( null != data ) {
			session 	= HibernateUtil.getCurrentSession();
	    	tx 				= session.beginTransaction();
	    	try {
		    	// Deletes the instance that select loaded and committed in its own transaction,
		    	// inside this second transaction.
		    	session.delete(data);
				tx.commit();
	    	} catch (RuntimeException re) {
	    		if (tx.isActive())
	    			tx.rollback();
	    		throw re;
	    	}
			
			return true;
    	}

    	// Reached when the object or its RequestID is null, and also when no row has that
    	// RequestID. Every one of these cases logs the same error text and returns false.
    	StringBuilder message = new StringBuilder();
		message.append(HibernateCreateIncidentRequest.class.getName());
		message.append("::delete() - attempted to delete null object");
		_log.error(message.toString());
    	
    	return false;
	}
	

	/**
	 * Creates a new instance of the Hibernate class, or returns null if that fails.
	 */
	public static final Object createNewObject() {
		Object object = null;
		try {
			// Class.newInstance needs an accessible no-argument constructor. If the checked
			// reflection exceptions occur, they are logged and null is returned instead of thrown.
			object = HibernateCreateIncidentRequest.HibernateClass.newInstance();
		} catch (InstantiationException e) {
			_log.error("Could not instantiate class: "+HibernateCreateIncidentRequest.HibernateClassName, e);
		} catch (IllegalAccessException e) {
			_log.error("Illegal Access Exception encountered when trying to instantiate: "+HibernateCreateIncidentRequest.HibernateClassName, e);
		}
		return object;
	}
	

	
	/**
	 * @return List<ICreateIncidentRequest>
	 */
	public static final java.util.List<ICreateIncidentRequest> findAllFailed() {
	
		java.util.List<ICreateIncidentRequest> list = null;
		Query query = null;
	
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			query = session.createQuery(QueryFindAllFailed);
			list = query.list();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;
	}


	/**
	 * @return List<ICreateIncidentRequest>
	 */
	public static final java.util.List<ICreateIncidentRequest> findAllBeforeDate(java.util.Calendar date, boolean is_processed) {
	
		java.util.List<ICreateIncidentRequest> list = null;
		Query query = null;
	
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			query = session.createQuery(QueryFindAllBeforeDate);
			// These names must match those in QueryFindAllBeforeDate; an unbound or misspelled
			// name makes Hibernate throw, which triggers the rollback path.
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);		
			list = query.list();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;
	}
	

	/**
	 * @return List<ICreateIncidentRequest>
	 */
	public static final java.util.List<ICreateIncidentRequest> findAllAfterDate(java.util.Calendar date, boolean is_processed) {
	
		java.util.List<ICreateIncidentRequest> list = null;
		Query query = null;
	
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			query = session.createQuery(QueryFindAllAfterDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);		
			list = query.list();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;
	}


	/**
	 * @return List<ICreateIncidentRequest>
	 */
	public static final java.util.List<ICreateIncidentRequest> findAllBetweenDates(java.util.Calendar start_date, java.util.Calendar end_date, boolean is_processed) {
	
		java.util.List<ICreateIncidentRequest> list = null;
		Query query = null;
	
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			query = session.createQuery(QueryFindAllBetweenDates);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("StartTime", start_date);
			query.setParameter("EndTime", end_date);
			list = query.list();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;
	}
	

	/**
	 * @return int
	 */
	public static final int countBeforeDate(java.util.Calendar date, boolean is_processed) {
	
		Query query = null;
	
		Session session	= HibernateUtil.getCurrentSession();
		Transaction tx 	= session.beginTransaction();
		int num_records = 0;
		try {
			query						= session.createQuery(QueryCountBeforeDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);
			// uniqueResult is the single count row, narrowed the same way as in selectCountAll;
			// for example, Long 42 becomes int 42.
			num_records = (int)((Long)query.uniqueResult()).longValue();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return num_records;
	}


	/**
	 * @return int
	 */
	public static final int countAfterDate(java.util.Calendar date, boolean is_processed) {
	
		Query query = null;
	
		Session session	= HibernateUtil.getCurrentSession();
		Transaction tx 	= session.beginTransaction();
		int num_records = 0;
		try {
			query						= session.createQuery(QueryCountAfterDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);
			num_records = (int)((Long)query.uniqueResult()).longValue();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return num_records;
	}


	/**
	 * @return int
	 */
	public static final int countBetweenDates(java.util.Calendar start_date, java.util.Calendar end_date, boolean is_processed) {
	
		Query query = null;
	
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx 	= session.beginTransaction();
		int num_records = 0;
		try {
			query						= session.createQuery(QueryCountBetweenDates);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("StartTime", start_date);
			query.setParameter("EndTime", end_date);
			num_records = (int)((Long)query.uniqueResult()).longValue();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return num_records;
	}


	/**
	 * @return List
	 */
	public static final List countBeforeDateByGroup(java.util.Calendar date) {
	
		java.util.List list = null;
		Query query = null;
	
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			query = session.createQuery(QueryCountBeforeDateByGroup);
			// Only :RequestTime is bound because this grouped query has no IsProcessed condition.
			query.setParameter("RequestTime", date);		
			list = query.list();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;
	}
	

	/**
	 * @return List
	 */
	public static final List countAfterDateByGroup(java.util.Calendar date) {
	
		java.util.List list = null;
		Query query = null;
	
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			query = session.createQuery(QueryCountAfterDateByGroup);
			query.setParameter("RequestTime", date);		
			list = query.list();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;
	}


	/**
	 * @return List
	 */
	public static final List countBetweenDatesByGroup(java.util.Calendar start_date, java.util.Calendar end_date, boolean is_processed) {
	
		java.util.List list = null;
		Query query = null;
	
		Session session	= HibernateUtil.getCurrentSession();
		Transaction tx 	= session.beginTransaction();
		try {
			// Unlike the before and after grouped counts, this one binds IsProcessed as well as
			// both dates.
			query						= session.createQuery(QueryCountBetweenDatesByGroup);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("StartTime", start_date);
			query.setParameter("EndTime", end_date);
			// A raw List of Object[] rows, each holding a group and its count; callers cast the
			// elements themselves.
			list	= query.list();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;
	}


}
