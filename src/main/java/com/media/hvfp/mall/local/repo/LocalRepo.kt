/*
 * Wraps each remote call of MallApiService in a cold Flow that, when the call returns, emits one
 * ApiResult: the request runs only when the flow is collected, the response code is logged, a code
 * of 0 yields Success and any other code yields Error with the server's code and message. Write
 * calls first put their arguments into a map, serialize it with the injected Gson and send it
 * through toJsonBody from BaseRepository. Read calls pass paging and id arguments straight to the
 * service. Before Success is emitted, null data is filled in according to the declared result
 * type: Boolean results become true, List results become an empty list, and other types are built
 * from a constructor needing no arguments when one exists. The class holds only the injected
 * service and Gson, and no method depends on another having been called first.
 */
package com.media.hvfp.mall.local.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubCommentEntity
import com.media.hvfp.mall.entity.SubCommentPageEntity
import com.media.hvfp.mall.entity.SubjectCategoryEntity
import com.media.hvfp.mall.entity.SubjectEntity
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

/**
 * Both dependencies come in through constructor injection: api performs every request, and gson
 * turns the request maps of the write methods into JSON text.
 */
class LocalRepo @Inject constructor(val api: MallApiService, val gson:Gson) :
    BaseRepository() {
    /**
     * The map is built when this method is called, but the request and its JSON encoding happen
     * each time the returned flow is collected, so collecting it twice sends two reports.
     */
    fun submitReport(businessType:Int,businessId:Int,typeCode:String): Flow<ApiResult<Int>> {
        val map = mapOf("businessType" to businessType,"businessId" to businessId,"typeCode" to typeCode)
        return flow {
            // The body is the JSON object of the three map entries, with businessType and
            // businessId as numbers and typeCode as a string.
            val response = api.createReport(toJsonBody(gson.toJson(map)))
            Logger.d("handResForResponse", "handResForResponse:" + response.code)
            // Code 0 is the only success value; every other code, positive or negative, goes to
            // the Error branch.
            if (response.code == 0) {
                // Int is not a List subtype, so isList is false here and the list branch below is
                // not taken.
                val isList = Int::class.isSubclassOf(List::class)
                // Missing data becomes an empty list or an instance built from a no-argument constructor
                if (response.data == null) {
                    if (!isList) {
                        // firstOrNull returns null when no constructor has only optional
                        // parameters, and the safe call then leaves data null, so Success can
                        // still carry null.
                        response.data = Int::class.constructors.firstOrNull { constructor ->
                            constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                        }?.callBy(emptyMap())
                    } else {
                        response.data = Collections.EMPTY_LIST as Int
                    }
                }
                // Exceptions thrown by the service call are not caught in this flow; they reach
                // the collector instead of becoming an Error.
                emit(ApiResult.Success(response.data))
            } else {
                // The server's code and message pass through unchanged, e.g. a response with code
                // 500 emits Error(500, msg).
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * The status Boolean is sent as a JSON true or false next to businessType and businessId;
     * success depends only on the response code.
     */
    fun stampRecord(businessType:Int,businessId:Int,status:Boolean): Flow<ApiResult<Boolean>> {
        val map = mapOf("businessType" to businessType,"businessId" to businessId,"status" to status)
        return flow {
            val response = api.createStampRecord(toJsonBody(gson.toJson(map)))
            Logger.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                // Boolean is not a List subtype, so isList is false and null data becomes true
                // rather than an empty list.
                val isList = Boolean::class.isSubclassOf(List::class)
                // Missing data becomes an empty list or, for this Boolean, true
                if (response.data == null) {
                    if (!isList) {
                        response.data = true
                    } else {
                        response.data = Collections.EMPTY_LIST as Boolean
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * The body holds exactly two keys, followUserId and status, and the map is fixed at call time,
     * so every collection sends the same values.
     */
    fun followRecord(followUserId:Int,status:Boolean): Flow<ApiResult<Boolean>> {
        val map = mapOf("followUserId" to followUserId,"status" to status)
        return flow {
            val response = api.createFollowRecord(toJsonBody(gson.toJson(map)))
            Logger.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = Boolean::class.isSubclassOf(List::class)
                // Missing data becomes an empty list or, for this Boolean, true
                if (response.data == null) {
                    if (!isList) {
                        response.data = true
                    } else {
                        response.data = Collections.EMPTY_LIST as Boolean
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * Loads one page of subjects for a category; type travels as its decimal string, e.g. 3
     * becomes "3".
     */
    fun getLocalHomeData(page:Int,pageSize:Int,type:Int): Flow<ApiResult<PageEntity<SubjectEntity>>> = flow {
        val response = api.getSubjectsByCategoryIds(page, pageSize, type.toString())
        Logger.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            // PageEntity is not a List, so null data goes through the constructor lookup; the cast
            // checks only the raw PageEntity class, because the type argument is erased at
            // runtime.
            val isList = PageEntity::class.isSubclassOf(List::class)
            // Missing data becomes an empty list or an instance built from a no-argument constructor
            if (response.data == null) {
                if (!isList) {
                    response.data = PageEntity::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as PageEntity<SubjectEntity>?
                } else {
                    response.data = Collections.EMPTY_LIST as PageEntity<SubjectEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * location is forwarded as the caller's string, with page and pageSize unchanged, in that
     * order.
     */
    fun getLocalNearbyData(location:String,page:Int,pageSize:Int): Flow<ApiResult<PageEntity<SubjectEntity>>> = flow {
        val response = api.getNearbySubjectsByLocation(location, page, pageSize)
        Logger.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            val isList = PageEntity::class.isSubclassOf(List::class)
            // Missing data becomes an empty list or an instance built from a no-argument constructor
            if (response.data == null) {
                if (!isList) {
                    response.data = PageEntity::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as PageEntity<SubjectEntity>?
                } else {
                    response.data = Collections.EMPTY_LIST as PageEntity<SubjectEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * Takes no arguments, so every collection asks for the full category list again.
     */
    fun getSubjectCategory(): Flow<ApiResult<List<SubjectCategoryEntity>>> = flow {
        val response = api.getSubjectCategoryList()
        Logger.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            // isSubclassOf counts a class as a subclass of itself, so isList is true and null data
            // here becomes an empty list, never the constructor result.
            val isList = List::class.isSubclassOf(List::class)
            // Missing data becomes an empty list or an instance built from a no-argument constructor
            if (response.data == null) {
                if (!isList) {
                    response.data = List::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as List<SubjectCategoryEntity>?
                } else {
                    // EMPTY_LIST is the shared immutable empty list; the unchecked cast only gives
                    // it the element type, so collectors must not try to add to it.
                    response.data = Collections.EMPTY_LIST as List<SubjectCategoryEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * Page and pageSize go straight to the service; a null page body is filled the same way as in
     * getLocalHomeData.
     */
    fun getFollowSubjectPage(page:Int,pageSize:Int): Flow<ApiResult<PageEntity<SubjectEntity>>> = flow {
        val response = api.getFollowSubjectPage(page, pageSize)
        Logger.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            val isList = PageEntity::class.isSubclassOf(List::class)
            // Missing data becomes an empty list or an instance built from a no-argument constructor
            if (response.data == null) {
                if (!isList) {
                    response.data = PageEntity::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as PageEntity<SubjectEntity>?
                } else {
                    response.data = Collections.EMPTY_LIST as PageEntity<SubjectEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }



    /**
     * The body carries only subjectId and isBookmarked, the latter under the key status.
     */
    fun bookmarkRecord(id:Int,subjectId:Int,isBookmarked:Boolean): Flow<ApiResult<Boolean>> {
        val map = mapOf("subjectId" to subjectId, "status" to  isBookmarked)
        // As with the other write calls, the map is built once and each collection of this flow
        // sends it again.
        return flow {
            val response = api.createBookmarkRecord(toJsonBody(gson.toJson(map)))
            Logger.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                // Boolean is not a List, so a success response without data is reported to the
                // collector as true.
                val isList = Boolean::class.isSubclassOf(List::class)
                // Missing data becomes an empty list or, for this Boolean, true
                if (response.data == null) {
                    if (!isList) {
                        response.data = true
                    } else {
                        response.data = Collections.EMPTY_LIST as Boolean
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }


        /**
         * Builds the body of a comment or a reply from the arguments and sends it to
         * createSubComment; the map is built eagerly, before the flow exists.
         */
        fun replay(id:Int,subjectId:Int,currentCommentId: Int,parentCommentId: Int, type: Int, replayId: Int, details: String, currentUserId: Int): Flow<ApiResult<SubCommentEntity>> {
            // buildMap keeps insertion order, so the JSON keys appear in the order they are put
            // below.
            val map = buildMap<String, Any> {
                // Type 0 sends only commentType 0, subjectId and details; the comment, parent and
                // user ids are left out of the body.
                if (type == 0) {
                    put("commentType", 0)
                    put("subjectId", subjectId)

                    put("details", details)
                }else{
                    put("subjectId", subjectId)
                    // -1 marks that there is no current comment: with currentCommentId -1 the body
                    // has no commentId key, while currentCommentId 7 adds commentId 7.
                    if (currentCommentId!=-1){
                        put("commentId", currentCommentId)
                    }
                    put("parentId", parentCommentId)
                    // For any type other than 0 the caller's type value is sent unchanged as
                    // commentType.
                    put("commentType", type)
                    // userId is filled from replayId and toUserId from currentUserId.
                    put("userId", replayId)
                    put("details", details)
                    put("toUserId", currentUserId)
                }
            }
            return flow {
                val response = api.createSubComment(toJsonBody(gson.toJson(map)))
                Logger.d("handResForResponse", "handResForResponse:" + response.code)
                if (response.code == 0) {
                    val isList = SubCommentEntity::class.isSubclassOf(List::class)
                    // Missing data becomes an empty list or an instance built from a no-argument constructor
                    if (response.data == null) {
                        if (!isList) {
                            // Whether an instance is produced depends on SubCommentEntity having a
                            // constructor whose parameters are all optional; otherwise data stays
                            // null.
                            response.data = SubCommentEntity::class.constructors.firstOrNull { constructor ->
                                constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                            }?.callBy(emptyMap())
                        } else {
                            response.data = Collections.EMPTY_LIST as SubCommentEntity
                        }
                    }
                    emit(ApiResult.Success(response.data))
                } else {
                    emit(ApiResult.Error(response.code, response.msg))
                }
            }
        }
        /**
         * Asks the dictionary endpoint for entries under the fixed type key passed below; no
         * caller input changes the request.
         */
        fun report(): Flow<ApiResult<List<DictEntity>>> = flow {
            val response = api.getDictDataByType("cms_report_type")
            Logger.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                // List is its own subclass for isSubclassOf, so null data becomes an empty list of
                // DictEntity.
                val isList = List::class.isSubclassOf(List::class)
                // Missing data becomes an empty list or an instance built from a no-argument constructor
                if (response.data == null) {
                    if (!isList) {
                        response.data = List::class.constructors.firstOrNull { constructor ->
                            constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                        }?.callBy(emptyMap()) as List<DictEntity>?
                    } else {
                        response.data = Collections.EMPTY_LIST as List<DictEntity>
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }







    /**
     * Same fill-in rule as the other page calls, here for the index page of subjects.
     */
    fun getLocalCommend(page: Int, pageSize: Int): Flow<ApiResult<PageEntity<SubjectEntity>>> = flow {
        val response = api.getIndexSubjectPage(page, pageSize)
        Logger.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            val isList = PageEntity::class.isSubclassOf(List::class)
            // Missing data becomes an empty list or an instance built from a no-argument constructor
            if (response.data == null) {
                if (!isList) {
                    response.data = PageEntity::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as PageEntity<SubjectEntity>?
                } else {
                    response.data = Collections.EMPTY_LIST as PageEntity<SubjectEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }




    fun getSubjectDetailsComment(page: Int, pageSize: Int,subjectId:Int): Flow<ApiResult<PageEntity<OneLevelCommentEntity>>> = flow {
        // The service takes subjectId first and then page and pageSize, unlike this method's
        // parameter order.
        val response = api.getSubjectCommentPage(subjectId, page, pageSize)
        Logger.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            // PageEntity is not a List, so a missing page comes from the constructor lookup, cast
            // to PageEntity<OneLevelCommentEntity>? without checking the element type.
            val isList = PageEntity::class.isSubclassOf(List::class)
            // Missing data becomes an empty list or an instance built from a no-argument constructor
            if (response.data == null) {
                if (!isList) {
                    response.data = PageEntity::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as PageEntity<OneLevelCommentEntity>?
                } else {
                    response.data = Collections.EMPTY_LIST as PageEntity<OneLevelCommentEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }




    /**
     * Loads one subject; a null body becomes a SubjectEntity only if that class has a constructor
     * with all-optional parameters.
     */
    fun getSubjectDetails(subjectId:Int): Flow<ApiResult<SubjectEntity>> = flow {
        val response = api.getSubject(subjectId)
        Logger.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            val isList = SubjectEntity::class.isSubclassOf(List::class)
            // Missing data becomes an empty list or an instance built from a no-argument constructor
            if (response.data == null) {
                if (!isList) {
                    response.data = SubjectEntity::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap())
                } else {
                    response.data = Collections.EMPTY_LIST as SubjectEntity
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }


    /**
     * Success is decided by code 0 alone, and a success response without data reports true, as
     * with the other Boolean calls.
     */
    fun deleteSubject(subjectId:Int): Flow<ApiResult<Boolean>> = flow {
        val response = api.deleteSubject(subjectId)
        Logger.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            val isList = Boolean::class.isSubclassOf(List::class)
            // Missing data becomes an empty list or, for this Boolean, true
            if (response.data == null) {
                if (!isList) {
                    response.data = true
                } else {
                    response.data = Collections.EMPTY_LIST as Boolean
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * The four arguments go to the service in the same order: subjectId, parentId, page, pageSize.
     */
    fun subComment(subjectId:Int,parentId: Int, page: Int, pageSize: Int): Flow<ApiResult<SubCommentPageEntity>> = flow {
        val response = api.getSubCommentPage(subjectId, parentId, page, pageSize)
        Logger.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            // SubCommentPageEntity is not a List, so a missing body is built through the
            // constructor lookup or left null.
            val isList = SubCommentPageEntity::class.isSubclassOf(List::class)
            // Missing data becomes an empty list or an instance built from a no-argument constructor
            if (response.data == null) {
                if (!isList) {
                    response.data = SubCommentPageEntity::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap())
                } else {
                    response.data = Collections.EMPTY_LIST as SubCommentPageEntity
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * This overload takes the whole body from the caller instead of building it from typed
     * arguments.
     */
    fun submitReport(params: Map<String, Any?>): Flow<ApiResult<Int>> = flow {
        // The JSON is produced when the flow is collected, so it reflects what params holds at
        // that moment rather than when this method was called.
        val platformDepositJson = gson.toJson(params)
        val platformDepositBody = toJsonBody(platformDepositJson)
        val hr = api.createReport(platformDepositBody)
        // Logs the code with Logger.logd instead of Logger.d, under the same tag.
        Logger.logd("handResForResponse", "handResForResponse:${hr.code}")
        if (hr.code == 0) {
            val isList = Int::class.isSubclassOf(List::class)
            // Without data from the server, fall back to an empty list or a default-constructed value
            if (hr.data == null) {
                // The same fallback as in the other methods, written as one expression: for Int,
                // isList is false, so the constructor lookup decides the value and a miss leaves
                // data null.
                hr.data = if (isList) {
                    Collections.EMPTY_LIST as Int
                } else {
                    Int::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap())
                }
            }
            // Exceptions from createReport are not caught here either, so the collector sees them
            // instead of an Error.
            emit(ApiResult.Success(hr.data))
        } else {
            emit(ApiResult.Error(hr.code, hr.msg))
        }
    }
}
