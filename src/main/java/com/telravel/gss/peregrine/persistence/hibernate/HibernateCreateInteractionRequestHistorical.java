package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractCreateInteractionRequestHistorical;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class is the Hibernate implementation of AbstractCreateInteractionRequestHistorical to store and
 * retrieve records.
 * <p>
 * This object is able to perform both queries and insert/update
 * statements. It is most suitable to extend this object to implement additional
 * queries as specific to the accessed data (xsdbean version attribute).
 * 
 */
public class HibernateCreateInteractionRequestHistorical extends AbstractCreateInteractionRequestHistorical
{
	private static final long	serialVersionUID	= 1210003482006L;
	private static Logger		_log				= null;
	/**
	 * This must stay above the query block, which logs through _log when it finishes.
	 */
	static
	{
		try
		{
			// NoClassDefFoundError needs its own catch because it is an Error. Outside WebLogic,
			// this falls back to a Log4j logger for this class.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError ncdfe)
		{
			// Default to Apache Log4j
			_log = Logger.getLogger(HibernateCreateInteractionRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateCreateInteractionRequestHistorical.class, ncdfe.getMessage()));
		}
		catch (Exception e)
		{
			// Default to Apache Log4j
			_log = Logger.getLogger(HibernateCreateInteractionRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateCreateInteractionRequestHistorical.class, e.getMessage()));
		}
	}

	public static final String	HibernateClassName	= HibernateCreateInteractionRequestHistorical.class.getName();
	public static final Class	HibernateClass		= HibernateCreateInteractionRequestHistorical.class;

	///+++++ Finder Queries
	protected static String QuerySelectAll = null;
	
	protected static String QuerySelectAllCount = null;
	
	protected static String QuerySelectByRequestID = null;	
	
	protected static String QueryFindAllBeforeDate = null;

	protected static String QueryFindAllAfterDate = null;	

	protected static String QueryFindAllBetweenDates = null;	
		
	/**
	 * This uses _log and HibernateClassName, which must already be set by the declarations above.
	 */
	static
	{
		QuerySelectAll = String.format("FROM %s", HibernateClassName);
		
		// Counts all rows for this type
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT count (*) FROM ");
		sb.append(HibernateClassName);
		QuerySelectAllCount = sb.toString();
						
		sb = new StringBuilder();
		sb.append("FROM ");
		sb.append(HibernateClassName);
		// Here RequestID is matched as a property, not as the identifier, so several rows may
		// share one value.
		sb.append(" c WHERE c.RequestID=:RequestID");
		QuerySelectByRequestID = sb.toString();			
				
		sb = new StringBuilder();
		sb.append("FROM ");
		sb.append(HibernateClassName);
		// Both bounds are inclusive. A row exactly at the given date is returned by both the
		// before and after finders.
		sb.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
		QueryFindAllBeforeDate = sb.toString();		
		
		sb = new StringBuilder();
		sb.append("FROM ");
		sb.append(HibernateClassName);
		sb.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
		QueryFindAllAfterDate = sb.toString();				

		sb = new StringBuilder();
		sb.append("FROM ");
		sb.append(HibernateClassName);
		sb.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
		QueryFindAllBetweenDates = sb.toString();			
		
		_log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
	}

	public static final List<ICreateInteractionRequest> selectAll()
	{
		List<ICreateInteractionRequest> list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
			query = session.createQuery(QuerySelectAll);
			list = query.list();
			tx.commit();
		}
		catch (RuntimeException e)
		{
			tx.rollback();
			throw e;
		}
		return list;
	}
	
	public static final int selectCountAll()
	{
		int num_records = 0;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();		
		try
		{
		
			// The Long count is narrowed to int, so a count above Integer.MAX_VALUE wraps.
			num_records = (int)((Long)session.createQuery(QuerySelectAllCount).uniqueResult()).longValue();
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return num_records;
	}	

	/**
	 * This looks up by identifier, not by the RequestID property. It returns null when no row has
	 * that id. For RequestID matching, use selectByRequestID.
	 */
	public static final ICreateInteractionRequest select(String row_id)
	{
		if (_log.isInfoEnabled())
		{
			_log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));
		}
		ICreateInteractionRequest object = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			// select record
			object = (ICreateInteractionRequest) session.get(HibernateClass, row_id);

			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return object;
	}

	/**
	 * Inserts or Updates this object to the Data Store.
	 * 
	 * @param object
	 *            - the Object to be saved or updated
	 * @return true if an existing record was updated, false if a new one was saved
	 */
	public static final boolean insertOrUpdate(ICreateInteractionRequest object)
	{
		boolean was_update = false;
		ICreateInteractionRequest data = null;
		Session session = null;
		Transaction tx = null;
		// The RequestID is looked up through selectByRequestID. A null RequestID always saves a new
		// row. A null object throws NullPointerException.
		if (null != object.getRequestID())
		{
			data = selectByRequestID(object.getRequestID());
		}
		if (null != data)
		{
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
				// The record loaded by select is updated, not the argument. select has already
				// committed its own transaction before this one begins.
				data.setValue(object);
				session.update(data);
				tx.commit();
			}
			catch (RuntimeException re)
			{
				if (tx.isActive())
					tx.rollback();
				throw re;
			}
			was_update = true;
		}
		else
		{
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
				session.save(object);
				tx.commit();
			}
			catch (RuntimeException re)
			{
				if (tx.isActive())
					tx.rollback();
				throw re;
			}
			was_update = false;
		}
		return was_update;
	}
		
	public static final ICreateInteractionRequest createNewObject()
	{
		ICreateInteractionRequest object = null;
		try
		{
			// This needs an accessible no-argument constructor. On failure it logs and returns
			// null.
			Object obj = HibernateClass.newInstance();
			return (ICreateInteractionRequest) obj;
		}
		catch (InstantiationException e)
		{
			_log.error("Could not instantiate class: " + HibernateClassName, e);
		}
		catch (IllegalAccessException e)
		{
			_log.error("Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName, e);
		}
		return object;
	}
	
	/**
	 * Selects the first record that matches the given RequestID 
	 * @param request_id
	 * @return - the matching record, or null if none was found
	 */
	public static final ICreateInteractionRequest selectByRequestID(String request_id)
	{
		List list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QuerySelectByRequestID);
			query.setParameter("RequestID", request_id);
		
			list = query.list();
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		// No match returns null. With several matches a warning is logged and the first is
		// returned. The query has no ORDER BY, so which row comes first depends on the database.
		if (list.size() == 1)
		{
			return (ICreateInteractionRequest)list.get(0);
		}
		else if (list.size() > 1)
		{
			_log.warn("HibernateCreateInteractionRequestHistorical::selectByRequestID() - Multiple rows found for RequestID=" + request_id + ", returning first result");
			return (ICreateInteractionRequest)list.get(0);
		}

		return null;
	}		
	
	/**
	 * Retrieves all rows with a date less than or equal to the given date
	 * @param date
	 * @param is_processed specifies whether the records added were processed or not 
	 * @return
	 */
	public static final List<ICreateInteractionRequest> findAllHistoricalBeforeDate(Calendar date, boolean is_processed)
	{
		List<ICreateInteractionRequest> list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryFindAllBeforeDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);		
		
			list = query.list();
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return list;
	}			
	
	/**
	 * Retrieves all rows with a date greater than or equal to the given date
	 * @param date
	 * @param is_processed specifies whether the records added were processed or not
	 * @return
	 */
	public static final List<ICreateInteractionRequest> findAllHistoricalAfterDate(Calendar date, boolean is_processed)
	{
		List<ICreateInteractionRequest> list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryFindAllAfterDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);		
		
			list = query.list();
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return list;
	}			
	
	/**
	 * Retrieves all rows with a date inclusively between the given dates
	 * @param start_date
	 * @param end_date
	 * @param is_processed specifies whether the records added were processed or not
	 * @return
	 */
	public static final List<ICreateInteractionRequest> findAllHistoricalBetweenDates(Calendar start_date, Calendar end_date, boolean is_processed)
	{
		List<ICreateInteractionRequest> list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryFindAllBetweenDates);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("StartTime", start_date);		
			query.setParameter("EndTime", end_date);				
		
			list = query.list();
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return list;
	}					
	
	
	
}
