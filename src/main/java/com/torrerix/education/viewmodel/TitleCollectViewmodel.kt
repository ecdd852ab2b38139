/*
 * Reads collected exam questions and consult records from MMKV storage as Gson JSON, and turns the
 * collected questions into title lists for two groups of TitleType. Each group is a fixed map from
 * TitleType to a title string. getDocumentCollects and getQualityCollects keep only the stored
 * TitleTypes present in their group and pair each one with its title. Nothing is cached, so every
 * call reads and parses storage again, and a blank stored value yields an empty result.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.TitleCollectData
import com.torrerix.education.data.TitleType

import unnamed.MmkvManager
import unnamed.StringCrypto

class TitleCollectViewmodel : ViewModel() {
    /**
     * Titles for the quality and knowledge question types; a type with no stored questions is left
     * out of getQualityCollects.
     */
    private val qualityTitles = mutableMapOf(
        TitleType.QualityMiddle to StringCrypto.encrypt(""),
        TitleType.QualityPrimary to StringCrypto.encrypt(""),
        TitleType.QualityKindergarten to StringCrypto.encrypt(""),
        TitleType.KnowledgePrimary to StringCrypto.encrypt(""),
        TitleType.KnowledgeKindergarten to StringCrypto.encrypt(""),
        TitleType.KnowledgeMiddle to StringCrypto.encrypt("")
    )
    private val documentTitles = mutableMapOf(
        TitleType.TextDocuments to StringCrypto.encrypt(""),
        TitleType.Presentations to StringCrypto.encrypt(""),
        TitleType.SpreadSheet to StringCrypto.encrypt("")
    )

    fun getDocumentTitles(): Map<TitleType, String> = documentTitles
    fun getQualityTitles(): Map<TitleType, String> = qualityTitles

    /**
     * 获取公文列表
     */
    fun getDocumentCollects(context: Context) =
        loadCollectedQuestions(context).filter { documentTitles.containsKey(it.key) }.map {
            // The filter above keeps only keys present in documentTitles, so this lookup always
            // finds a title.
            TitleCollectData(it.key, documentTitles[it.key]!!)
        }.toMutableList()

    fun getQualityCollects(context: Context) =
        loadCollectedQuestions(context).filter { qualityTitles.containsKey(it.key) }.map {
            TitleCollectData(it.key, qualityTitles[it.key]!!)
        }.toMutableList()

    /**
     * 加载咨询数据
     * @param context 上下文
     */
    fun loadConsults(context: Context): List<ConsultData> = MmkvManager.getInstance(context)
        .getString(StringCrypto.encrypt(""), "")
        .let {
            if (it.isNullOrBlank()) arrayListOf()
            else Gson().fromJson<List<ConsultData>>(it, object : TypeToken<List<ConsultData>>() {}.type)
        }

    /**
     * 加载收藏题目
     * @param context 上下文
     * @return 收藏题目
     */
    fun loadCollectedQuestions(context: Context): Map<TitleType, List<ExamQuestion>> = MmkvManager.getInstance(context)
        .getString(StringCrypto.encrypt(""), "")
        .let {
            // Absent or blank stored text yields an empty map instead of being passed to Gson.
            if (it.isNullOrBlank()) mutableMapOf()
            else Gson().fromJson<Map<TitleType, List<ExamQuestion>>>(
                it,
                object : TypeToken<Map<TitleType, List<ExamQuestion>>>() {}.type
            )
        }
}
